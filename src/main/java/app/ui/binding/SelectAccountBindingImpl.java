package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.ui.selectaccount.SelectAccountViewModel;

/**
 * Binds the select-account layout. No view reads the view model, so binding passes only reset the
 * flags.
 */
public class SelectAccountBindingImpl extends SelectAccountBinding  {

    @e.b.i0
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @e.b.i0
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, found by tag. Only slots 1 and 2 come from ids.
        sViewsWithIds.put(com.garrovo.mspshop.R.id.rvSelectAccount, 1);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.btnNext, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @e.b.h0
    public final android.widget.LinearLayout rootLayout;

    public SelectAccountBindingImpl(@e.b.i0 e.n.l_2 bindingComponent, @e.b.h0 View root) {
        // 3 is the highest slot (2) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SelectAccountBindingImpl(e.n.l_2 bindingComponent, View root, Object[] bindings) {
        // The button is slot 2 but the first argument, to match the base constructor order.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // Nothing to bind. Resetting the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

@Override
    public boolean setVariable(int variableId, @e.b.i0 Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
                // A non-null variable of another type throws ClassCastException.
                setViewModel((SelectAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@e.b.i0 SelectAccountViewModel ViewModel) {
        // Only stores the view model. No rebind follows, because nothing in the layout reads it.
        this.viewModel = ViewModel;
    }
}
