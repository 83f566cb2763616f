/*
 * Holds typed references to the three views of the fragment_scan_req_amount layout (an amount
 * field, a button and a title) plus a bindable ScanReqAmountViewModel presenter. Being abstract,
 * it is instantiated through a subclass that passes the views in and implements setPresenter. The
 * static inflate and bind overloads resolve the layout through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.qr.transfer.amount.ScanReqAmountViewModel;
import com.garrovo.mspshop.R;

public abstract class ScanReqAmountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScanQrCode;

  @NonNull
  public final AppCompatEditText edtReqAmount;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setPresenter stores a model; getPresenter returns it as is.
   */
  @Bindable
  public ScanReqAmountViewModel mPresenter;

  /**
   * Parameter names differ from the fields: submitButton becomes btnScanQrCode and amountEdit
   * becomes edtReqAmount. Assignment follows parameter order, matching the casts the subclass
   * passes.
   */
  public ScanReqAmountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, AppCompatEditText amountEdit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanQrCode = submitButton;
    this.edtReqAmount = amountEdit;
    this.titleText = titleText;
  }

  public abstract void setPresenter(@Nullable ScanReqAmountViewModel presenter);

  @Nullable
  public ScanReqAmountViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ScanReqAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanReqAmountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanReqAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScanReqAmountFragmentBinding>inflateInternal(inflater, R.layout.fragment_scan_req_amount, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScanReqAmountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<ScanReqAmountFragmentBinding>inflateInternal(inflater, R.layout.fragment_scan_req_amount, null, false, component);
  }

  public static ScanReqAmountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanReqAmountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so the view must be the root of
    // fragment_scan_req_amount.
    return (ScanReqAmountFragmentBinding)bind(component, view, R.layout.fragment_scan_req_amount);
  }
}
