/*
 * Concrete binding for fragment_scan_e_slip. The first constructor has mapBindings place views
 * into a 4-slot array. The second pulls the root and a content LinearLayout into its own fields
 * and hands the button in slot 3 and the scanner view in slot 2 to the base. invalidateAll,
 * executeBindings and hasPendingBindings share mDirtyFlags to track whether a rebind is pending,
 * and executeBindings writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.lansaza.scanner.ScanViewModel;

public class ScanLansaZaFragmentBindingImpl extends ScanLansaZaFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qrCodeScanner, 2);
        sViewsWithIds.put(R.id.btnChooseGallery, 3);
    }

    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    public long mDirtyFlags = -1;

    public ScanLansaZaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ScanLansaZaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the Button first and the scanner second, the reverse of their
        // slot numbers: bindings[3] is btnChooseGallery and bindings[2] is qrCodeScanner.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[2]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        // Like the root, this view was located by its binding tag, and the tag is cleared once the
        // view is held in a field.
        this.layoutContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it under the same lock.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 maps to setModel, and a value that is not a ScanViewModel throws
            // ClassCastException. Other ids return false.
            setModel((ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ScanViewModel model) {
        // Stores the reference only, without marking the binding dirty or requesting a rebind.
        this.model = model;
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
}
