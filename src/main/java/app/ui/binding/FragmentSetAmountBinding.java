/*
 * Gives typed access to the confirm button and to the amount and reference input fields of the
 * fragment_set_amount layout, plus a bindable AmountViewModel in mAmount. The constructor stores
 * views that a subclass has already located. setAmount is left to that subclass, and getAmount
 * reads the field. Every inflate overload reaches inflateInternal with fragment_set_amount, the
 * ones without a component using the default component, and bind wraps a view that was already
 * inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.qr.amount.AmountViewModel;

import com.garrovo.mspshop.R;

public abstract class FragmentSetAmountBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final Button confirmButton;

  /**
   * Typed as AppCompatEditText rather than EditText, so the view handed in for this slot must be
   * of that class or the cast that produces it fails.
   */
  @androidx.annotation.NonNull
  public final AppCompatEditText amountField;

  @androidx.annotation.NonNull
  public final EditText referenceField;

  /**
   * Null until setAmount runs.
   */
  @androidx.databinding.Bindable
  public AmountViewModel mAmount;

  /**
   * confirmButton comes first here, even though its view id maps to the last slot of the bindings
   * array in the implementing class.
   */
  public FragmentSetAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, AppCompatEditText amountField, EditText referenceField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.amountField = amountField;
    this.referenceField = referenceField;
  }

  public abstract void setAmount(@androidx.annotation.Nullable AmountViewModel amount);

  @androidx.annotation.Nullable
  public AmountViewModel getAmount() {
    return mAmount;
  }

  @androidx.annotation.NonNull
  public static FragmentSetAmountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentSetAmountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSetAmountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_set_amount, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentSetAmountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable Object component) {
    // Inflates detached, so the caller must attach the returned root view.
    return inflateInternal(inflater, R.layout.fragment_set_amount, null, false, component);
  }

  public static FragmentSetAmountBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetAmountBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the view was inflated from fragment_set_amount.
    return (FragmentSetAmountBinding)bind(component, view, R.layout.fragment_set_amount);
  }
}
