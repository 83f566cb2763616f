/*
 * Wires the fragment_qr_receive view tree into TelveRiaBinding by id and runs an empty update
 * cycle. The constructor maps 22 slots: the root in slot 0 and the 21 id'd views from
 * sViewsWithIds. It then calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * executeBindings only clears dirtyFlags, after which hasPendingBindings returns false.
 * setVariable with id 1 and setViewModel store the model without scheduling anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.telveria.TelveRiaViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds fragment_qr_receive, which has no bound expressions. The view model is stored but never
 * read here, so executeBindings() has nothing to write to the views.
 */
public class TelveRiaBindingImpl extends TelveRiaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view here is found by id. The slot numbers are the indices the constructor casts
     * from, for example btnBack at 2 and tvWalletNo at 14.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tvNavBarTitle, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.cardShare, 5);
        sViewsWithIds.put(R.id.tvTelveRiaCardHeader, 6);
        sViewsWithIds.put(R.id.imvQrCode, 7);
        sViewsWithIds.put(R.id.imvMSP, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.tvShopName, 10);
        sViewsWithIds.put(R.id.tvAmount, 11);
        sViewsWithIds.put(R.id.tvAC, 12);
        sViewsWithIds.put(R.id.tvMMK, 13);
        sViewsWithIds.put(R.id.tvWalletNo, 14);
        sViewsWithIds.put(R.id.tvTelveRiaNoted, 15);
        sViewsWithIds.put(R.id.btnTelveRia, 16);
        sViewsWithIds.put(R.id.icTelveRia, 17);
        sViewsWithIds.put(R.id.tvTelveRia, 18);
        sViewsWithIds.put(R.id.btnSetAmount, 19);
        sViewsWithIds.put(R.id.icSetAmount, 20);
        sViewsWithIds.put(R.id.tvSetAmount, 21);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public TelveRiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root in slot 0 plus the 21 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public TelveRiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing in this layout is observed. That is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // The root is a LinearLayout in slot 0 and is the only view whose binding tag is cleared,
        // since the others are located by id.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookups.
        setRootTag(root);
        // Invalidate all (if any) of the view's bindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Within this class, only the all-ones start value or the 0x2 from invalidateAll can
            // be pending; executeBindings resets both to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding uses. Any nonzero value makes hasPendingBindings
            // report pending work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 1; other ids return false and leave the model unchanged. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((TelveRiaViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TelveRiaViewModel ViewModel) {

        // No dirty bit, notifyPropertyChanged or requestRebind follows, so swapping the model
        // schedules no pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing under the same lock that invalidateAll and hasPendingBindings use means a pass
        // that starts after invalidateAll leaves no pending work.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
