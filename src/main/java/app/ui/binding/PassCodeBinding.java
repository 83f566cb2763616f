/*
 * Declares the view handles for the fragment_passcode layout: every view the layout exposes
 * becomes a public final field, set once in the constructor, and a bindable LoginViewModel slot is
 * left for a concrete subclass to fill. Callers create an instance through the static inflate,
 * read the fields directly, and hand over a model with setViewModel. Nothing here reads the model
 * or writes to the views, so any wiring between them lives in the subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;
import com.garrovo.mspshop.widget.passcode.PassCodeView;

import app.auth.flow.LoginViewModel;

/**
 * Base binding for fragment_passcode, the login passcode screen: the keypad buttons btn0 to btn9
 * feed the view model's entered number.
 */
public abstract class PassCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final FrameLayout flNumPad;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutFingerPrint;

  @NonNull
  public final LinearLayout llCustom1;

  @NonNull
  public final FrameLayout llPasscodeMarginError;

  @NonNull
  public final FrameLayout passcodeContainer;

  @NonNull
  public final PassCodeView passcodeView;

  @NonNull
  public final TextView tvCustom1;

  @NonNull
  public final TextView tvCustom2;

  @NonNull
  public final TextView tvCustom3;

  @NonNull
  public final TextView tvEnterPasscode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgot;

  /**
   * Written through the subclass's setViewModel. It is null from construction until a model is
   * set, and getViewModel returns whatever is stored without a check.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Each view argument lands in the field of the same name, so a subclass must pass the views in
   * exactly this parameter order. A swap between two Buttons still compiles and silently wires the
   * wrong key, and only a swap between different view types fails.
   */
  public PassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4,
      Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, FrameLayout flNumPad,
      ImageView imageView, LinearLayout layoutFingerPrint, LinearLayout llCustom1,
      FrameLayout llPasscodeMarginError, FrameLayout passcodeContainer, PassCodeView passcodeView,
      TextView tvCustom1, TextView tvCustom2, TextView tvCustom3, TextView tvEnterPasscode,
      TextView tvError, TextView tvForgot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.flNumPad = flNumPad;
    this.imageView = imageView;
    this.layoutFingerPrint = layoutFingerPrint;
    this.llCustom1 = llCustom1;
    this.llPasscodeMarginError = llPasscodeMarginError;
    this.passcodeContainer = passcodeContainer;
    this.passcodeView = passcodeView;
    this.tvCustom1 = tvCustom1;
    this.tvCustom2 = tvCustom2;
    this.tvCustom3 = tvCustom3;
    this.tvEnterPasscode = tvEnterPasscode;
    this.tvError = tvError;
    this.tvForgot = tvForgot;
  }

  /**
   * Left to the concrete subclass, which must write mViewModel for getViewModel to see the new
   * value.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PassCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is whatever binding DataBindingUtil builds for fragment_passcode, typed as this
    // class. With attachToRoot false, root only supplies layout parameters and the view is left
    // unattached.
    return ViewDataBinding.<PassCodeBinding>inflateInternal(inflater, R.layout.fragment_passcode, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
