package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.transaction.confirm.TransactionConfirmViewModel;

import com.garrovo.mspshop.R;

/**
 * Typed handle on fragment_transaction_confirm: a confirm button, a title, four icons, a details
 * layout, seventeen field texts and the view model.
 */
public abstract class TransactionConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage1;

  @NonNull
  public final AppCompatImageView iconImage2;

  @NonNull
  public final AppCompatImageView iconImage3;

  @NonNull
  public final AppCompatImageView iconImage4;

  @NonNull
  public final LinearLayout llNoted;

  /**
   * fieldText1 to fieldText17 differ only by number. The layout decides what each one holds, not
   * this class.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView fieldText2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView fieldText5;

  @NonNull
  public final TextView fieldText6;

  @NonNull
  public final TextView tvNoted;

  @NonNull
  public final TextView fieldText8;

  @NonNull
  public final TextView fieldText9;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverNumber;

  @NonNull
  public final TextView tvSenderMobile;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView fieldText14;

  @NonNull
  public final TextView fieldText15;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView fieldText17;

  @Bindable
  public TransactionConfirmViewModel viewModel;

  /**
   * All 24 views are assigned by position. The four icons and the seventeen field texts each share
   * a type, so a shifted argument still compiles and binds the wrong view. Keep every call site in
   * this exact order.
   */
  public TransactionConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, TextView titleText, AppCompatImageView iconImage1,
      AppCompatImageView iconImage2, AppCompatImageView iconImage3, AppCompatImageView iconImage4,
      LinearLayout detailsLayout, TextView fieldText1, TextView fieldText2, TextView fieldText3,
      TextView fieldText4, TextView fieldText5, TextView fieldText6, TextView fieldText7,
      TextView fieldText8, TextView fieldText9, TextView fieldText10, TextView fieldText11,
      TextView fieldText12, TextView fieldText13, TextView fieldText14, TextView fieldText15,
      TextView fieldText16, TextView fieldText17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = confirmButton;
    this.titleText = titleText;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.iconImage4 = iconImage4;
    this.llNoted = detailsLayout;
    this.tvAmount = fieldText1;
    this.fieldText2 = fieldText2;
    this.tvDate = fieldText3;
    this.tvFeeAmount = fieldText4;
    this.fieldText5 = fieldText5;
    this.fieldText6 = fieldText6;
    this.tvNoted = fieldText7;
    this.fieldText8 = fieldText8;
    this.fieldText9 = fieldText9;
    this.tvReceiverName = fieldText10;
    this.tvReceiverNumber = fieldText11;
    this.tvSenderMobile = fieldText12;
    this.tvSenderName = fieldText13;
    this.fieldText14 = fieldText14;
    this.fieldText15 = fieldText15;
    this.tvTotalAmount = fieldText16;
    this.fieldText17 = fieldText17;
  }

  public abstract void setViewModel(@Nullable TransactionConfirmViewModel viewModel);

  /**
   * Null until setViewModel stores a model.
   */
  @Nullable
  public TransactionConfirmViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent and no attachment to one.
   */
  @NonNull
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the component is untyped. The other overloads pass the default component.
   */
  @NonNull
  @Deprecated
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionConfirmBinding>inflateInternal(inflater, R.layout.fragment_transaction_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionConfirmBinding>inflateInternal(inflater, R.layout.fragment_transaction_confirm, null, false, component);
  }

  /**
   * Expects the root view of fragment_transaction_confirm.
   */
  public static TransactionConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (TransactionConfirmBinding)bind(component, view, R.layout.fragment_transaction_confirm);
  }
}
