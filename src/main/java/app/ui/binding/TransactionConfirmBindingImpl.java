/*
 * Connects the send-money confirmation layout to its binding. mapBindings walks the view tree once
 * and drops each listed view into its numbered slot, and the constructor casts those slots into
 * the superclass fields. A TransactionConfirmViewModel can be stored through setVariable or
 * setViewModel, but nothing here reads it back, so executeBindings only clears the dirty flags.
 * The flags follow a fixed cycle: invalidateAll sets them, hasPendingBindings reports them, and
 * executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.ui.transaction.confirm.TransactionConfirmViewModel;

/**
 * Binds the send-money confirmation layout to the views declared by TransactionConfirmBinding.
 * Only the root layout is held as a field here.
 */
public class TransactionConfirmBindingImpl extends TransactionConfirmBinding {

    /**
     * Null because the layout pulls in no included layouts that carry bindings of their own.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Not passed to the superclass, so this class keeps the only typed reference to the root.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so a binding is pending from the start. The constructor's
     * invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // mapped views use slots 1 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 1);
        sViewsWithIds.put(R.id.currency, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.iv_wallet, 4);
        sViewsWithIds.put(R.id.tvMsw, 5);
        sViewsWithIds.put(R.id.tvSenderName, 6);
        sViewsWithIds.put(R.id.tvSenderWalletId, 7);
        sViewsWithIds.put(R.id.tvSenderMobile, 8);
        sViewsWithIds.put(R.id.iv_wallet_fee, 9);
        sViewsWithIds.put(R.id.tvFeeLabel, 10);
        sViewsWithIds.put(R.id.tvFeeAmount, 11);
        sViewsWithIds.put(R.id.iv_wallet_Rec, 12);
        sViewsWithIds.put(R.id.tvReceiverName, 13);
        sViewsWithIds.put(R.id.tvReceiverNumber, 14);
        sViewsWithIds.put(R.id.ivCalender, 15);
        sViewsWithIds.put(R.id.tvDate, 16);
        sViewsWithIds.put(R.id.tvNow, 17);
        sViewsWithIds.put(R.id.llNoted, 18);
        sViewsWithIds.put(R.id.tvNotedLabel, 19);
        sViewsWithIds.put(R.id.tvNoted, 20);
        sViewsWithIds.put(R.id.tvTotal, 21);
        sViewsWithIds.put(R.id.tvCurrency, 22);
        sViewsWithIds.put(R.id.tvTotalAmount, 23);
        sViewsWithIds.put(R.id.btnConfirm, 24);
    }

    public TransactionConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array: the root plus the 24 mapped views. Adding a view
        // id needs both a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public TransactionConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Most are TextViews, so
        // a swapped slot still compiles and silently wires the wrong view. A slot of the wrong
        // type fails with ClassCastException at construction.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[24]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[12]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root, so no mapping
        // value stays on the layout's top view.
        this.rootLayout.setTag(null);
        // Records this binding on root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Last step of construction. It sets the flags to 0x2 and schedules a pass, so
        // hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, so any pending flags are replaced by 0x2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holds from construction until executeBindings clears the flags, because both the
            // initial -1 and the 2 set by invalidateAll are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id stores nothing and returns false, so the
        // caller can tell the variable was not applied.
        if (1 == variableId) {
            setViewModel((TransactionConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionConfirmViewModel ViewModel) {
        // Stores the reference only. It neither marks the binding dirty nor requests a rebind, and
        // passing null clears it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework no rebind is needed. With 0 local fields, no
        // observable is ever registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives a value, so clearing the flags is the whole pass. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
