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
import e.b.h0;
import e.b.i0;
import e.n.c;
import e.n.m_2;

/**
 * Base binding for the fragment_sign_in layout. Each view field is assigned once in the
 * constructor.
 */
public abstract class SignInBinding extends ViewDataBinding {
  @h0
  public final Button btnSignIn;

  @h0
  public final CheckBox cbRemember;

  @h0
  public final AppCompatEditText etPassword;

  @h0
  public final ImageView imvLogo;

  @h0
  public final ImageView imvBack;

  @h0
  public final LinearLayout layoutForm;

  @h0
  public final LinearLayout layoutButtons;

  @h0
  public final TextView tvTitle;

  @h0
  public final AppCompatTextView tvForgotPassword;

  @c
  public VerifyMobileViewModel mViewModel;

  /**
   * Parameter names follow layout ids and differ from the fields they fill. imageView6 becomes
   * imvLogo, linearLayout becomes layoutForm, and linearLayout2 becomes layoutButtons. The
   * subclass must pass the views in this order.
   */
  public SignInBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSignIn,
      CheckBox cbRemember, AppCompatEditText etPassword, ImageView imageView6, ImageView imvBack,
      LinearLayout linearLayout, LinearLayout linearLayout2, TextView tvTitle,
      AppCompatTextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.cbRemember = cbRemember;
    this.etPassword = etPassword;
    this.imvLogo = imageView6;
    this.imvBack = imvBack;
    this.layoutForm = linearLayout;
    this.layoutButtons = linearLayout2;
    this.tvTitle = tvTitle;
    this.tvForgotPassword = tvForgotPassword;
  }

  /**
   * The subclass stores the model and marks it changed. Null is accepted.
   */
  public abstract void setViewModel(@i0 VerifyMobileViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @i0
  public VerifyMobileViewModel getViewModel() {
    return mViewModel;
  }

  @h0
  public static SignInBinding inflate(@h0 LayoutInflater inflater) {
    return inflate(inflater, m_2.i());
  }

  @h0
  public static SignInBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m_2.i());
  }

  /**
   * Every inflate and bind overload names fragment_sign_in. Keep them all on the same layout.
   */
  @h0
  @Deprecated
  public static SignInBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup root,
      boolean attachToRoot, @i0 Object component) {
    return ViewDataBinding.Y(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @h0
  @Deprecated
  public static SignInBinding inflate(@h0 LayoutInflater inflater, @i0 Object component) {
    return ViewDataBinding.Y(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static SignInBinding bind(@h0 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static SignInBinding bind(@h0 View view, @i0 Object component) {
    return ViewDataBinding.o(component, view, R.layout.fragment_sign_in);
  }
}
