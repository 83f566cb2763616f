/*
 * A concrete binding for fragment_transaction_history_list. Its constructor collects six slots
 * through mapBindings, passes five views to the parent and keeps slot 0 as rootLayout. Pending
 * work is tracked in dirtyFlags under synchronized(this): it starts at -1, invalidateAll sets it
 * and requests a rebind, hasPendingBindings tests it, and executeBindings clears it without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.transactions.history.TransactionHistoryViewModel;

public class TransactionHistoryListFragmentBindingImpl extends TransactionHistoryListFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_filer, 1);
        sViewsWithIds.put(R.id.tvFilterDate, 2);
        sViewsWithIds.put(R.id.rvTransactionHistoryList, 3);
        sViewsWithIds.put(R.id.llFutureTransaction, 4);
        sViewsWithIds.put(R.id.tvFutureTransaction, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    public long dirtyFlags = -1;
    public TransactionHistoryListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TransactionHistoryListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order. Slot 1 (fl_filer) becomes frameLayout,
        // slot 4 becomes llFutureTransaction, slot 3 the RecyclerView, slot 2 tvFilterDate and
        // slot 5 tvFutureTransaction. The indices must stay in step with the map above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag records this binding on the root view
        // for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a non-zero value marks a pass as pending; requestRebind then schedules
                // it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction (-1, then 0x2) until executeBindings resets
            // dirtyFlags to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, and its value is cast to TransactionHistoryViewModel, so another
        // type throws ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setViewModel((TransactionHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionHistoryViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields observed, no change is reported as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit; no view is written from the view model here.
            this.dirtyFlags = 0;
        }
    }
}
