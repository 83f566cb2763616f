/*
 * Binds the account selection layout through a three-slot array. Following sViewsWithIds,
 * mapBindings places the root LinearLayout in slot 0, the RecyclerView in slot 1 and the next
 * button in slot 2. Pending work is a dirty-flag word read and written under the instance lock.
 * The constructor sets it, and executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ui.selectaccount.SelectAccountViewModel;

public class SelectAccountBindingImpl extends SelectAccountBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrovo.mspshop.R.id.rvSelectAccount, 1);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.btnNext, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public SelectAccountBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 3 is one root slot plus the two ids registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SelectAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnNext comes from slot 2 and the RecyclerView from slot 1, matching the parent's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's own tag, after which setRootTag tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting value of -1 with 0x2, then schedules a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

@Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 stores a SelectAccountViewModel, and another type there throws ClassCastException.
        // Other ids leave the binding unchanged and return false.
        if (1 == variableId) {
                setViewModel((SelectAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SelectAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
