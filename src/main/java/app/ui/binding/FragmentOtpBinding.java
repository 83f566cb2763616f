/*
 * Gives typed access to the submit button, the icon, the code input and six text views of the
 * fragment_otp layout, together with a bindable OtpLoginViewModel in mOtpState. The constructor
 * takes views that a subclass has already found and cast. setOtpState is left to that subclass,
 * while getOtpState reads the field directly. The inflate overloads without a component pass the
 * default component along until inflateInternal inflates fragment_otp, and bind attaches to an
 * already inflated view the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.auth.otp.OtpLoginViewModel;

import com.garrovo.mspshop.R;
import com.garrovo.mspshop.widget.otp.EditCodeView;

public abstract class FragmentOtpBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final Button submitButton;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.annotation.NonNull
  public final EditCodeView codeInput;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final TextView phoneText;

  @androidx.annotation.NonNull
  public final TextView resendText;

  @androidx.annotation.NonNull
  public final TextView errorText;

  @androidx.annotation.NonNull
  public final TextView countdownText;

  /**
   * Null until setOtpState runs; getOtpState returns it unchanged.
   */
  @androidx.databinding.Bindable
  public OtpLoginViewModel mOtpState;

  /**
   * Six TextView parameters sit side by side, so the compiler cannot catch a swap. A caller must
   * pass titleText, timeText, phoneText, resendText, errorText and countdownText in exactly this
   * order.
   */
  public FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ImageView iconView, EditCodeView codeInput, TextView titleText,
      TextView timeText, TextView phoneText, TextView resendText, TextView errorText,
      TextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.iconView = iconView;
    this.codeInput = codeInput;
    this.titleText = titleText;
    this.timeText = timeText;
    this.phoneText = phoneText;
    this.resendText = resendText;
    this.errorText = errorText;
    this.countdownText = countdownText;
  }

  /**
   * How the model is stored, and whether any view updates, is up to the implementing subclass.
   */
  public abstract void setOtpState(@androidx.annotation.Nullable OtpLoginViewModel otpState);

  @androidx.annotation.Nullable
  public OtpLoginViewModel getOtpState() {
    return mOtpState;
  }

  @androidx.annotation.NonNull
  public static FragmentOtpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentOtpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentOtpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; either way root, if given,
    // supplies the layout parameters.
    return inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentOtpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  public static FragmentOtpBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the view is the root of a fragment_otp layout.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
