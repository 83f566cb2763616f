/*
 * A concrete binding for fragment_scan. Its constructor maps the layout's views into array slots
 * through mapBindings, hands four of them to ScanFragmentBinding and keeps the root. The
 * dirtyFlags field, read and written under synchronized(this), tracks pending work. It starts at
 * -1, invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings clears it without writing to any view.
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

import app.qr.scan.OpenTransactionViewModel;

public class ScanFragmentBindingImpl extends ScanFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qrCodeScanner, 1);
        sViewsWithIds.put(R.id.tvReqAmount, 2);
        sViewsWithIds.put(R.id.imgFlashLight, 3);
        sViewsWithIds.put(R.id.llOpenQrCode, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    public long dirtyFlags = -1;
    public ScanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ScanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are filled from the slots above. Slot 3 (imgFlashLight) becomes
        // toggleButton, slot 4 (llOpenQrCode) becomes cameraLayout, slot 1 (qrCodeScanner) becomes
        // scannerView and slot 2 (tvReqAmount) becomes amountText. If the map changes, these
        // indices must change with it. The 0 for local fields matches onFieldChange observing
        // nothing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root layout's plain tag is cleared, then setRootTag records this binding on the root
        // view so the binding can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so this runs before the first
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction (-1, then 0x2) until executeBindings sets dirtyFlags
            // to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted, and its value is cast, so an object of another type
        // throws ClassCastException. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((OpenTransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OpenTransactionViewModel ViewModel) {
        // Only stores the reference; dirtyFlags is not changed and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change is never reported as handled.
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
