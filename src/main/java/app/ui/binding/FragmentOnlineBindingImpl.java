/*
 * Implements the online fragment binding. The static id table tells mapBindings which slot of an
 * eight-element array each view lands in, and the constructor hands those slots to the parent in
 * the parent's own parameter order. A dirty flag guarded by this instance records whether a rebind
 * is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 * setVariable routes variable id 1 to setSummary, which only stores the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.online.OnlineViewModel;

import com.garrovo.mspshop.R;

public class FragmentOnlineBindingImpl extends FragmentOnlineBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vSales, 1);
        viewsWithIds.put(R.id.vShip, 2);
        viewsWithIds.put(R.id.vReceive, 3);
        viewsWithIds.put(R.id.vCancelled, 4);
        viewsWithIds.put(R.id.imvHeaderIcon, 5);
        viewsWithIds.put(R.id.tvHeader, 6);
        viewsWithIds.put(R.id.tvTxn, 7);
    }
    /**
     * This starts at -1 so that hasPendingBindings is true before the first invalidateAll.
     */
    public long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    public FragmentOnlineBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 8 is the root in slot 0 plus the seven ids, which occupy slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public FragmentOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not id order. The icon from slot 5 comes first, and
        // vCancelled from slot 4 comes before vSales from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // Slot 0 is the root. Its tag is cleared before setRootTag stores this binding on the root
        // view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs after every field is assigned, so the requested rebind finds the binding fully
        // built.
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
            // This class uses 0x2 where the variable-free bindings use 0x1. hasPendingBindings only
            // tests for nonzero, so either value makes it report true.
            dirtyFlags = 0x2L;
        }
        // requestRebind is called after the lock is released.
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
        // No observable fields are registered (the parent was given a count of 0), so no change
        // ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout. A value for id 1 that is not an OnlineViewModel throws ClassCastException at the
        // cast.
        if (1 == variableId) {
            setSummary((OnlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // State Setters
    @Override
    public void setSummary(@androidx.annotation.Nullable OnlineViewModel summary) {
        // Only the reference is stored. executeBindings reads nothing, so no view changes when
        // this is called.
        this.mSummary = summary;
    }
}
