/*
 * Connects the transaction detail layout to its binding. The one-argument constructor runs
 * mapBindings, which fills a 25-slot array from the view tree, and the second constructor casts
 * those slots into the superclass fields and keeps the root itself. A TransactionDetailViewModel
 * can be stored through setVariable or setViewModel, but no binding expression reads it, so the
 * dirty flags only cycle from 0x2 after invalidateAll back to 0 in executeBindings.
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

import transaction.detail.TransactionDetailViewModel;

/**
 * Holds the detail layout's views and a TransactionDetailViewModel. Views are found once at
 * construction, and executeBindings writes nothing to them.
 */
public class TransactionDetailFragmentBindingImpl extends TransactionDetailFragmentBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 24.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number must agree with the index read in the constructor's casts. For example,
        // tvRefund at 24 is read back as bindings[24] and cast to AppCompatTextView, so
        // renumbering here without changing the cast wires a different view.
        sViewsWithIds.put(R.id.llDetail, 1);
        sViewsWithIds.put(R.id.imgTransactionStatus, 2);
        sViewsWithIds.put(R.id.tvTransactionStatus, 3);
        sViewsWithIds.put(R.id.tvTransactionType, 4);
        sViewsWithIds.put(R.id.amountLabel, 5);
        sViewsWithIds.put(R.id.tvMMK, 6);
        sViewsWithIds.put(R.id.tvTransAmount, 7);
        sViewsWithIds.put(R.id.feeLabel, 8);
        sViewsWithIds.put(R.id.tvTransFee, 9);
        sViewsWithIds.put(R.id.accountNameLabel, 10);
        sViewsWithIds.put(R.id.tvSenderACName, 11);
        sViewsWithIds.put(R.id.tvSenderMobileNo, 12);
        sViewsWithIds.put(R.id.tvReceiveACName, 13);
        sViewsWithIds.put(R.id.tvReceiveMobileNo, 14);
        sViewsWithIds.put(R.id.tvReceiveChannel, 15);
        sViewsWithIds.put(R.id.tvTransDateTime, 16);
        sViewsWithIds.put(R.id.llTransId, 17);
        sViewsWithIds.put(R.id.tvTransId, 18);
        sViewsWithIds.put(R.id.llNoted, 19);
        sViewsWithIds.put(R.id.tvNoted, 20);
        sViewsWithIds.put(R.id.clRefund, 21);
        sViewsWithIds.put(R.id.btnRefund, 22);
        sViewsWithIds.put(R.id.imvRefund, 23);
        sViewsWithIds.put(R.id.tvRefund, 24);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    public long dirtyFlags = -1;
    /**
     * Entry point for inflation. The view tree is walked once here, and the filled array goes to
     * the second constructor.
     */
    public TransactionDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 25 slots: the root at 0 plus the 24 ids above. Adding an id means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public TransactionDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match its slot in sViewsWithIds and its place in the superclass
        // parameter list. A wrong index either throws ClassCastException or silently hands a
        // same-typed view to the wrong field. 0 local fields means nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root. Unlike the other views, it is kept in this class rather than passed
        // to the superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matters because Java does not guarantee that a long is written atomically
        // without it. hasPendingBindings reads the value under the same lock.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Schedules a later pass that ends in executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings runs, since both -1 and 0x2L
            // are non-zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings has set the flags to 0 and nothing has invalidated
        // since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true, so only the unknown-id branch has to change it.
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false. A non-null value of another type
        // throws ClassCastException.
        if (1 == variableId) {
            setViewModel((TransactionDetailViewModel) variable);
        }
        else {
            // Any id other than 1 leaves the stored view model unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailViewModel ViewModel) {
        // This only stores the reference. It neither touches dirtyFlags nor requests a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is no change to react to.
        return false;
    }

    /**
     * The pass only resets the flags, under the same lock as invalidateAll. No view is written, so
     * setting a new view model leaves the views showing whatever they already held.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
