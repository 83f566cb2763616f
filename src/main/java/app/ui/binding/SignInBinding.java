/*
 * Holds typed, non-null references to the views of the fragment_sign_in layout and a bindable
 * VerifyMobileViewModel slot. Static inflate and bind overloads resolve that layout through
 * ViewDataBinding. The one-argument inflate, the one-argument bind and the three-argument inflate
 * fill in DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the component
 * directly. SignInBindingImpl below supplies setViewModel and the update logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.ui.signin.VerifyMobileViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class SignInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final AppCompatEditText edtMobileNumber;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final AppCompatTextView tvTerms;

  /**
   * Written by SignInBindingImpl.setViewModel and read on every binding pass, click and inverse
   * change. It is null until then.
   */
  @Bindable
  public VerifyMobileViewModel mViewModel;

  /**
   * Views are stored by parameter position under different names: btnSignIn becomes btnNext,
   * cbRemember becomes cbSave, etPassword becomes edtMobileNumber, imageView6 becomes imvLogo,
   * linearLayout and linearLayout2 become layoutForm and layoutButtons, tvTitle becomes tvRegister
   * and tvForgotPassword becomes tvTerms. SignInBindingImpl passes its slots in this order.
   */
  public SignInBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSignIn,
      CheckBox cbRemember, AppCompatEditText etPassword, ImageView imageView6, ImageView imvBack,
      LinearLayout linearLayout, LinearLayout linearLayout2, TextView tvTitle,
      AppCompatTextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnSignIn;
    this.cbSave = cbRemember;
    this.edtMobileNumber = etPassword;
    this.imvLogo = imageView6;
    this.imvBack = imvBack;
    this.layoutForm = linearLayout;
    this.layoutButtons = linearLayout2;
    this.tvRegister = tvTitle;
    this.tvTerms = tvForgotPassword;
  }

  public abstract void setViewModel(@Nullable VerifyMobileViewModel viewModel);

  @Nullable
  public VerifyMobileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static SignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of a view already inflated from fragment_sign_in.
   */
  @Deprecated
  public static SignInBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.fragment_sign_in);
  }
}
