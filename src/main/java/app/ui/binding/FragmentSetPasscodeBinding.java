/*
 * Holds the seventeen views of fragment_set_passcode and the PasscodeViewModel field that
 * FragmentSetPasscodeBindingImpl fills in. The subclass passes each view through the constructor,
 * already cast, and implements setViewModel. inflate sends R.layout.fragment_set_passcode to
 * ViewDataBinding.inflateInternal with the default component.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;
import com.garrovo.mspshop.widget.passcode.PassCodeView;

import app.auth.passcode.PasscodeViewModel;

/**
 * Base binding for fragment_set_passcode, where a new passcode is typed twice: the keypad
 * buttons btn0 to btn9 publish their digit to the view model.
 */
public abstract class FragmentSetPasscodeBinding extends ViewDataBinding {
  /**
   * This is the one keypad button the subclass attaches no listener to; only btn0 to btn9 get one.
   */
  @NonNull
  public final ImageButton btnDelete;

  /**
   * The subclass reads btn0 from slot 11, after btn1 to btn9 in slots 2 to 10.
   */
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
  public final FrameLayout passcodeContainer;

  @NonNull
  public final PassCodeView passcodeView;

  @NonNull
  public final TextView tvEnterPasscode;

  @NonNull
  public final TextView tvMobileNo;

  /**
   * The subclass's setViewModel writes this field, and dispatchClick reads it each time a key is
   * clicked.
   */
  @Bindable
  public PasscodeViewModel mViewModel;

  /**
   * The subclass's casts follow this parameter order. btn0 to btn9 share one type, as do the two
   * FrameLayouts, so a misordered argument still compiles.
   */
  public FragmentSetPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4,
      Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, FrameLayout flNumPad,
      ImageView imageView, FrameLayout passcodeContainer, PassCodeView passcodeView,
      TextView tvEnterPasscode, TextView tvMobileNo) {
    // _localFieldCount is 0 from the subclass, as it observes nothing.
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
    this.passcodeContainer = passcodeContainer;
    this.passcodeView = passcodeView;
    this.tvEnterPasscode = tvEnterPasscode;
    this.tvMobileNo = tvMobileNo;
  }

  public abstract void setViewModel(@Nullable PasscodeViewModel viewModel);

  @Nullable
  public PasscodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSetPasscodeBinding>inflateInternal(inflater, R.layout.fragment_set_passcode,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
