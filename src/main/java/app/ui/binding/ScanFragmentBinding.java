/*
 * Gives typed access to the four named views of the fragment_scan layout and holds a bindable
 * OpenTransactionViewModel. The inflate and bind overloads resolve that layout and return a
 * ScanFragmentBinding, using DataBindingUtil.getDefaultComponent() whenever no component is
 * passed. ScanFragmentBindingImpl supplies the views through the constructor and implements
 * setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.qr.scan.OpenTransactionViewModel;

public abstract class ScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatToggleButton toggleButton;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ZXingScannerView scannerView;

  @NonNull
  public final TextView amountText;

  /**
   * The field is public and not final, so getViewModel returns the last value written here, and
   * null until something writes it.
   */
  @Bindable
  public OpenTransactionViewModel viewModel;

  /**
   * The arguments arrive in the order toggle button, camera layout, scanner view, amount text, and
   * each is copied into its final field.
   */
  public ScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatToggleButton toggleButton, LinearLayout cameraLayout, ZXingScannerView scannerView,
      TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
    this.cameraLayout = cameraLayout;
    this.scannerView = scannerView;
    this.amountText = amountText;
  }

  public abstract void setViewModel(@Nullable OpenTransactionViewModel viewModel);

  @Nullable
  public OpenTransactionViewModel getViewModel() {
    return viewModel;
  }

  /**
   * There is no parent here, so the inflated root is not attached to a container and takes no
   * layout params from one.
   */
  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation reaches R.layout.fragment_scan through this overload or through the component-only
   * one below, which uses root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  public static ScanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast, so one of another type fails with
    // ClassCastException.
    return (ScanFragmentBinding)bind(component, view, R.layout.fragment_scan);
  }
}
