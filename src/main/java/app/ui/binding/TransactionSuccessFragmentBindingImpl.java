/*
 * Connects the transaction success layout to its binding and turns clicks into calls on the view
 * model. mapBindings fills a 39-slot array, and the constructor casts the slots into the
 * superclass fields and keeps the scroll root and content layout itself. It also creates two
 * ItemClickListener callbacks that route back into dispatchClick with source ids 1 and 2. Dirty
 * flags tie the steps together: invalidateAll sets 0x2, setModel sets 0x1, and executeBindings
 * attaches the two click listeners only when 0x2 is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;
import com.garrovo.mspshop.R;

/**
 * Binds the transaction success layout. Its two clickable views forward to the view model through
 * dispatchClick, and the model is looked up when a click happens rather than when bindings run.
 */
public class TransactionSuccessFragmentBindingImpl extends TransactionSuccessFragmentBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Null because no included layout carries its own binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding expression take indices 4 to 38. Indices 0 to 3 are
        // found by their layout tags instead.
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.lansazaContainer, 5);
        sViewsWithIds.put(R.id.imageTop, 6);
        sViewsWithIds.put(R.id.imageBottom, 7);
        sViewsWithIds.put(R.id.success, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.operationTitle, 12);
        sViewsWithIds.put(R.id.walletImage, 13);
        sViewsWithIds.put(R.id.senderName, 14);
        sViewsWithIds.put(R.id.senderMobile, 15);
        sViewsWithIds.put(R.id.arrow, 16);
        sViewsWithIds.put(R.id.walletRecImage, 17);
        sViewsWithIds.put(R.id.recName, 18);
        sViewsWithIds.put(R.id.recNumber, 19);
        sViewsWithIds.put(R.id.amountTitle, 20);
        sViewsWithIds.put(R.id.currencyAmount, 21);
        sViewsWithIds.put(R.id.amount, 22);
        sViewsWithIds.put(R.id.divider2, 23);
        sViewsWithIds.put(R.id.freeTitle, 24);
        sViewsWithIds.put(R.id.currencyFee, 25);
        sViewsWithIds.put(R.id.feeAmount, 26);
        sViewsWithIds.put(R.id.divider3, 27);
        sViewsWithIds.put(R.id.totalTitle, 28);
        sViewsWithIds.put(R.id.currencyTotal, 29);
        sViewsWithIds.put(R.id.total, 30);
        sViewsWithIds.put(R.id.divider4, 31);
        sViewsWithIds.put(R.id.transactionCode, 32);
        sViewsWithIds.put(R.id.qrImage, 33);
        sViewsWithIds.put(R.id.qrMspImage, 34);
        sViewsWithIds.put(R.id.scanToVerifyText, 35);
        sViewsWithIds.put(R.id.noteLabel, 36);
        sViewsWithIds.put(R.id.note, 37);
        sViewsWithIds.put(R.id.dividerNote, 38);
    }

    // views
    @NonNull
    public final android.widget.ScrollView scrollRoot;
    /**
     * Slot 1 of the bindings array. Like scrollRoot, it is held by this class and not by the
     * superclass.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    // callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * executeBindings attaches mCallback1 to share and mCallback2 to btnBackToHome. Their numbers
     * are the sourceId values that dispatchClick switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public TransactionSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array, one slot for each index 0 to 38. It must grow if
        // an index is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public TransactionSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the parameter position in the superclass constructor. A
        // mismatch either throws ClassCastException or assigns the wrong view of the same type.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        );
        // Tags are only needed to locate these views during mapBindings. Clearing them leaves the
        // tag free on each view.
        this.btnBackToHome.setTag(null);
        // Slot 0 is always the root view passed to mapBindings, so a layout whose top view is not
        // a ScrollView fails this cast.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.share.setTag(null);

        // Records this binding on root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        // Each listener only carries its number. A click calls back into dispatchClick on this
        // binding with that number as sourceId, so these numbers must match the switch cases.
        mCallback1 = new ItemClickListener(this, 1);
        // invalidate target binding to trigger changes
        invalidateAll();
    }
    /**
     * Starts non-zero, so pending work is reported. The constructor then replaces it with 2
     * through invalidateAll.
     */
    public long mDirtyFlags = -1;

    /**
     * Reports work until executeBindings clears the flags. A later setModel makes it true again
     * through the 0x1 bit.
     */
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
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 becomes 0x2. executeBindings acts
            // only on 0x2.
            mDirtyFlags = 2;
        }
        // Schedules a pass that ends in executeBindings instead of running bindings immediately.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (0 local fields), so there is never a change to
        // handle.
        return false;
    }

    /**
     * Each branch reads mModel once into a local, so the null check and the call see the same
     * reference. If no model is set, the click is ignored.
     */
    @Override
    public final void dispatchClick(int sourceId, android.view.View callbackArg0) {
        // Source 2 is the back-to-home button and source 1 is share, as wired in executeBindings.
        // Any other number matches no case and does nothing.
        switch(sourceId) {
        case 2: {
            // AppCompatButton.onClickListener : AppCompatButton, android.view.View.OnClickListener

            // localize variables for thread safety

            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            app.transaction.success.TransactionSuccessViewModel model = mModel;



            // False when setModel has not been called or was called with null.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.emitDone();
            }
            break;
        }
        case 1: {

            // localize variables for thread safety

            // model
            app.transaction.success.TransactionSuccessViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.emitShare();
            }
            break;
        }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id this layout accepts. Any other id returns false, so the caller
        // knows nothing was set.
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException. Null is accepted and
            // clears the model.
            setModel((app.transaction.success.TransactionSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Starts at 0 and is overwritten inside the lock, so the checks below never read the live
        // field.
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A flag set while bindings run then causes another
        // pass instead of being lost.
        synchronized (this) {
            // Example: construction leaves 2, and a setModel before the first pass ORs in 1,
            // giving 3. This pass reads 3 and clears the field to 0, and 3 & 2 is 2, so the
            // listeners attach. A setModel after that leaves only 1, and the next pass attaches
            // nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. A model change sets 0x1 alone and
        // needs no rewiring, because the callbacks read mModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached even if no model has been set yet. Such clicks reach
            // dispatchClick and are dropped by its null check.
            this.btnBackToHome.setOnClickListener(mCallback2);
            this.share.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void setModel(@Nullable app.transaction.success.TransactionSuccessViewModel Model) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mModel = Model;
        // OR-ing keeps a pending 0x2, so a model set before the first pass does not cancel the
        // listener wiring.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1, the model variable id accepted by
        // setVariable, has changed.
        notifyPropertyChanged(1);
        // Schedules the rebind pass. With only 0x1 set, that pass changes no view.
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
