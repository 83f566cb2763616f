package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

public class ItemMessageHeaderBindingImpl extends ItemMessageHeaderBinding  {

    @e.b.i0
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @e.b.i0
    public static final SparseIntArray viewsWithIds;
    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTransHeader, 1);
        viewsWithIds.put(R.id.viewDivider, 2);
    }
    public long dirtyFlags = -1L;
    @e.b.h0
    public final LinearLayout rootLayout;

    public ItemMessageHeaderBindingImpl(@e.b.i0 e.n.l_2 bindingComponent, @e.b.h0 View root) {
        // The 3 covers the root plus tvTransHeader at 1 and viewDivider at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public ItemMessageHeaderBindingImpl(e.n.l_2 bindingComponent, View root, Object[] bindings) {
        // These are index 1 for headerText and index 2 for divider, as the superclass parameters
        // expect.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs once every field is set, and it leaves dirtyFlags at 1.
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
        // After this, X returns false until Z runs again.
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
            // With no variables declared, every variableId returns true.
            return variableSet;
    }
}
