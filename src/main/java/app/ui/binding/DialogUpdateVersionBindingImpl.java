package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

public class DialogUpdateVersionBindingImpl extends DialogUpdateVersionBinding  {

    @e.b.i0
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @e.b.i0
    public static final SparseIntArray viewsWithIds;
    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btnCancel, 1);
        viewsWithIds.put(R.id.btnCancelDivider, 2);
        viewsWithIds.put(R.id.btnCheckOk, 3);
    }
    public long dirtyFlags = -1L;
    @e.b.h0
    public final LinearLayout rootLayout;

    public DialogUpdateVersionBindingImpl(@e.b.i0 e.n.l_2 bindingComponent, @e.b.h0 View root) {
        // The 4 is the root at index 0 plus the three ids at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public DialogUpdateVersionBindingImpl(e.n.l_2 bindingComponent, View root, Object[] bindings) {
        // Indices 1, 2 and 3 (btnCancel, btnCancelDivider, btnCheckOk) go to cancelButton,
        // cancelDivider and checkOkButton in the superclass order.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (View) bindings[2]
            , (Button) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This is the last step, once every field is assigned. It sets dirtyFlags to 1 and then
        // calls x0 unlocked.
        Z();
    }

    @Override
    public boolean X() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void Z() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        x0();
    }

    @Override
    public void r() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @e.b.i0 Object variable)  {
        boolean variableSet = true;
            // No variable is declared, so every id returns true and variable is ignored.
            return variableSet;
    }
}
