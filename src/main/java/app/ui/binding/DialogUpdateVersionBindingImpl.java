/*
 * Completes the abstract dialog binding by locating its views through a table that maps view ids
 * to slots of a bindings array. It keeps a single dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads, each under a lock on this instance. The
 * layout declares no variables and no observed fields, so executing bindings does nothing beyond
 * clearing the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

public class DialogUpdateVersionBindingImpl extends DialogUpdateVersionBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btnCancel, 1);
        viewsWithIds.put(R.id.btnCancelDivider, 2);
        viewsWithIds.put(R.id.btnCheckOk, 3);
    }
    public long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    public DialogUpdateVersionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size 4 is one slot for the root plus the three ids in viewsWithIds, which take
        // slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public DialogUpdateVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (View) bindings[2]
            , (Button) bindings[3]
            );
        // Slot 0 holds the root view. Its tag is cleared first, and setRootTag then stores this
        // binding on the root so the view can later be mapped back to it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This is the last step, once every field is assigned. It sets dirtyFlags to 1 and then
        // calls requestRebind unlocked.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
