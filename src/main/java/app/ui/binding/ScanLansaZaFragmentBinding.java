/*
 * Declares the typed binding for the fragment_scan_e_slip layout, exposing its gallery Button, its
 * ZXingScannerView and a bindable ScanViewModel. The static inflate and bind overloads all resolve
 * to that one layout resource. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms that take one, and setModel is
 * left to the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.lansaza.scanner.ScanViewModel;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ScanLansaZaFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonChooseGallery;
    @NonNull
    public final ZXingScannerView scannerView;
    @Bindable
    public ScanViewModel model;

    public ScanLansaZaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonChooseGallery, ZXingScannerView scannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonChooseGallery = buttonChooseGallery;
        this.scannerView = scannerView;
    }

    public abstract void setModel(@Nullable ScanViewModel model);

    @Nullable
    public ScanViewModel getModel() {
        return model;
    }

    @NonNull
    public static ScanLansaZaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanLansaZaFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScanLansaZaFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout is named here as fragment_scan_e_slip, not by a name derived from the class.
        // Renaming the layout must therefore be repeated in this call, in the two-argument inflate
        // and in bind.
        return inflateInternal(inflater, R.layout.fragment_scan_e_slip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ScanLansaZaFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // applied and the caller adds the view to a hierarchy itself.
        return inflateInternal(inflater, R.layout.fragment_scan_e_slip, null, false, bindingComponent);
    }

    public static ScanLansaZaFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScanLansaZaFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Casts the binding that the library returns for view as fragment_scan_e_slip.
        return (ScanLansaZaFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_scan_e_slip);
    }
}
