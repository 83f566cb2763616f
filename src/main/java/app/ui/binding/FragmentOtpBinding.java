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

/**
 * Holds the nine views of fragment_otp and the otpState variable. codeInput is the app's own
 * EditCodeView rather than a platform widget.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {
  @e.b.h0
  public final Button submitButton;

  @e.b.h0
  public final ImageView iconView;

  @e.b.h0
  public final EditCodeView codeInput;

  @e.b.h0
  public final TextView titleText;

  @e.b.h0
  public final TextView timeText;

  @e.b.h0
  public final TextView phoneText;

  @e.b.h0
  public final TextView resendText;

  @e.b.h0
  public final TextView errorText;

  @e.b.h0
  public final TextView countdownText;

  /**
   * This is null until setOtpState stores a value, and getOtpState returns it unchanged.
   */
  @e.n.c
  public OtpLoginViewModel mOtpState;

  /**
   * There are nine views in a fixed order. A subclass casting by array index must follow it
   * exactly, because six of them share the TextView type and a swap would still compile.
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
   * The subclass decides what storing otpState does.
   */
  public abstract void setOtpState(@e.b.i0 OtpLoginViewModel otpState);

  @e.b.i0
  public OtpLoginViewModel getOtpState() {
    return mOtpState;
  }

  @e.b.h0
  public static FragmentOtpBinding inflate(@e.b.h0 LayoutInflater inflater) {
    return inflate(inflater, e.n.m_2.i());
  }

  @e.b.h0
  public static FragmentOtpBinding inflate(@e.b.h0 LayoutInflater inflater,
      @e.b.i0 ViewGroup root, boolean attachToRoot) {
    // This adds the same default component that the one-argument inflate passes.
    return inflate(inflater, root, attachToRoot, e.n.m_2.i());
  }

  @Deprecated
  @e.b.h0
  public static FragmentOtpBinding inflate(@e.b.h0 LayoutInflater inflater,
      @e.b.i0 ViewGroup root, boolean attachToRoot, @e.b.i0 Object component) {
    return (FragmentOtpBinding)inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @Deprecated
  @e.b.h0
  public static FragmentOtpBinding inflate(@e.b.h0 LayoutInflater inflater,
       @e.b.i0 Object component) {
    // With a null root and attachToRoot false, the returned view has no parent.
    return (FragmentOtpBinding)inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  public static FragmentOtpBinding bind(@e.b.h0 View view) {
    return bind(view, e.n.m_2.i());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@e.b.h0 View view, @e.b.i0 Object component) {
    // This passes fragment_otp's layout id, so view is expected to be that layout's root.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
