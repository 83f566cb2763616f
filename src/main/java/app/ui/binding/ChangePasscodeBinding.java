/*
 * Gives typed, non-null access to the views of the fragment_change_passcode layout: ten digit
 * buttons, a delete button, two frame containers, a logo, a PassCodeView and two text views. It
 * also holds a bindable ChangePasscodeViewModel slot. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and returns the
 * concrete binding for it. setViewModel is abstract, so a subclass is responsible for writing
 * mViewModel and scheduling updates; getViewModel only reads the field back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;
import com.garrovo.mspshop.widget.passcode.PassCodeView;

import app.passcode.change.ChangePasscodeViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ChangePasscodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btnDigit1;

  @NonNull
  public final Button btnDigit2;

  @NonNull
  public final Button btnDigit3;

  @NonNull
  public final Button btnDigit4;

  @NonNull
  public final Button btnDigit5;

  @NonNull
  public final Button btnDigit6;

  @NonNull
  public final Button btnDigit7;

  @NonNull
  public final Button btnDigit8;

  @NonNull
  public final Button btnDigit9;

  @NonNull
  public final Button btnDigit0;

  @NonNull
  public final FrameLayout flPasscodeDots;

  @NonNull
  public final FrameLayout flNumPad;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final PassCodeView passcodeView;

  @NonNull
  public final TextView tvEnterPasscode;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Stays null until a subclass's setViewModel stores a model. getViewModel returns it as is, so
   * callers must handle null.
   */
  @Bindable
  public ChangePasscodeViewModel mViewModel;

  /**
   * Stores each view exactly as passed, by parameter position, so the subclass must cast its
   * mapped views in this order. _localFieldCount sizes the base class's table of observed fields.
   */
  public ChangePasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, Button btnDigit1, Button btnDigit2, Button btnDigit3, Button btnDigit4,
      Button btnDigit5, Button btnDigit6, Button btnDigit7, Button btnDigit8, Button btnDigit9,
      Button btnDigit0, FrameLayout flPasscodeDots, FrameLayout flNumPad, ImageView imvLogo,
      PassCodeView passcodeView, TextView tvEnterPasscode, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDigit1 = btnDigit1;
    this.btnDigit2 = btnDigit2;
    this.btnDigit3 = btnDigit3;
    this.btnDigit4 = btnDigit4;
    this.btnDigit5 = btnDigit5;
    this.btnDigit6 = btnDigit6;
    this.btnDigit7 = btnDigit7;
    this.btnDigit8 = btnDigit8;
    this.btnDigit9 = btnDigit9;
    this.btnDigit0 = btnDigit0;
    this.flPasscodeDots = flPasscodeDots;
    this.flNumPad = flNumPad;
    this.imvLogo = imvLogo;
    this.passcodeView = passcodeView;
    this.tvEnterPasscode = tvEnterPasscode;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setViewModel(@Nullable ChangePasscodeViewModel viewModel);

  @Nullable
  public ChangePasscodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the component. The overload used then passes a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static ChangePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout parameters when attachToRoot is false; when it is true, the inflated
   * view is also added to root. The default component is filled in, as in the single-argument
   * overload.
   */
  @NonNull
  public static ChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component given here is the one binding adapters are looked up from; the non-deprecated
   * overloads pass the default one.
   */
  @NonNull
  @Deprecated
  public static ChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_passcode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_passcode, null, false, component);
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component, like the inflate overloads that take no component.
   */
  public static ChangePasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_change_passcode instead of inflating a new one, so
   * the view should be that layout's root.
   */
  @Deprecated
  public static ChangePasscodeBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.fragment_change_passcode);
  }
}
