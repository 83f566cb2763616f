/*
 * Gives typed access to the transaction confirmation screen inflated from
 * fragment_transaction_confirm and holds a TransactionConfirmViewModel. Each view reference is
 * handed to the constructor once and kept in a final field, so callers read views directly instead
 * of searching the tree. The inflate overloads create a new tree and bind wraps an existing one.
 * The short forms add the default binding component and fall through to the deprecated forms,
 * which call the base class with the layout id. Storing the view model is left abstract.
 */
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
 * Typed handle on fragment_transaction_confirm: a confirm button, a currency text, four icons, a details
 * layout, seventeen field texts and the view model.
 */
public abstract class TransactionConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * This is a currency text separate from tvCurrency; the two fields hold distinct views.
   */
  @NonNull
  public final TextView currency;

  @NonNull
  public final AppCompatImageView ivCalender;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final AppCompatImageView ivWalletFee;

  @NonNull
  public final AppCompatImageView ivWalletRec;

  /**
   * This is the only container among the fields; every other field holds a single view.
   */
  @NonNull
  public final LinearLayout llNoted;

  /**
   * tvAmount to tvType are the seventeen texts, each named by its id in the layout, as the icons
   * are.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvFeeLabel;

  @NonNull
  public final TextView tvMsw;

  @NonNull
  public final TextView tvNoted;

  @NonNull
  public final TextView tvNotedLabel;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverNumber;

  @NonNull
  public final TextView tvSenderMobile;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvSenderWalletId;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvType;

  /**
   * Public and bindable; getViewModel returns it unchanged.
   */
  @Bindable
  public TransactionConfirmViewModel viewModel;

  /**
   * Takes 24 views after the base-class arguments, and their order must match the field order
   * exactly. Many of them share the TextView type, so a swapped pair would still compile but point
   * fields at the wrong views.
   */
  public TransactionConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, TextView currency, AppCompatImageView ivCalender,
      AppCompatImageView ivWallet, AppCompatImageView ivWalletFee, AppCompatImageView ivWalletRec,
      LinearLayout llNoted, TextView tvAmount, TextView tvCurrency, TextView tvDate,
      TextView tvFeeAmount, TextView tvFeeLabel, TextView tvMsw, TextView tvNoted,
      TextView tvNotedLabel, TextView tvNow, TextView tvReceiverName, TextView tvReceiverNumber,
      TextView tvSenderMobile, TextView tvSenderName, TextView tvSenderWalletId, TextView tvTotal,
      TextView tvTotalAmount, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.currency = currency;
    this.ivCalender = ivCalender;
    this.ivWallet = ivWallet;
    this.ivWalletFee = ivWalletFee;
    this.ivWalletRec = ivWalletRec;
    this.llNoted = llNoted;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvFeeAmount = tvFeeAmount;
    this.tvFeeLabel = tvFeeLabel;
    this.tvMsw = tvMsw;
    this.tvNoted = tvNoted;
    this.tvNotedLabel = tvNotedLabel;
    this.tvNow = tvNow;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverNumber = tvReceiverNumber;
    this.tvSenderMobile = tvSenderMobile;
    this.tvSenderName = tvSenderName;
    this.tvSenderWalletId = tvSenderWalletId;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
    this.tvType = tvType;
  }

  /**
   * Each subclass decides whether storing the view model marks anything dirty or requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable TransactionConfirmViewModel viewModel);

  @Nullable
  public TransactionConfirmViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the inflation for the three-argument form; component may be null.
    return ViewDataBinding.<TransactionConfirmBinding>inflateInternal(inflater, R.layout.fragment_transaction_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionConfirmBinding>inflateInternal(inflater, R.layout.fragment_transaction_confirm, null, false, component);
  }

  public static TransactionConfirmBinding bind(@NonNull View view) {
    // Reuses the binding already linked to the view when one exists, otherwise creates one for
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (TransactionConfirmBinding)bind(component, view, R.layout.fragment_transaction_confirm);
  }
}
