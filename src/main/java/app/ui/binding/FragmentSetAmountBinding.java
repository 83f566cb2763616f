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

/**
 * Holds the confirm button and the two input fields of fragment_set_amount. amountField is an
 * AppCompatEditText while referenceField is a plain EditText.
 */
public abstract class FragmentSetAmountBinding extends ViewDataBinding {
  @e.b.h0
  public final Button confirmButton;

  @e.b.h0
  public final AppCompatEditText amountField;

  @e.b.h0
  public final EditText referenceField;

  /**
   * This is null until setAmount stores a value, and getAmount returns it as is.
   */
  @e.n.c
  public AmountViewModel mAmount;

  /**
   * The views are taken in the order confirmButton, amountField, referenceField.
   * FragmentSetAmountBindingImpl relies on that order when casting by index.
   */
  public FragmentSetAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, AppCompatEditText amountField, EditText referenceField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.amountField = amountField;
    this.referenceField = referenceField;
  }

  /**
   * In the Impl shown, this only assigns mAmount.
   */
  public abstract void setAmount(@e.b.i0 AmountViewModel amount);

  @e.b.i0
  public AmountViewModel getAmount() {
    return mAmount;
  }

  @e.b.h0
  public static FragmentSetAmountBinding inflate(@e.b.h0 LayoutInflater inflater) {
    return inflate(inflater, e.n.m_2.i());
  }

  @e.b.h0
  public static FragmentSetAmountBinding inflate(@e.b.h0 LayoutInflater inflater,
      @e.b.i0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, e.n.m_2.i());
  }

  @Deprecated
  @e.b.h0
  public static FragmentSetAmountBinding inflate(@e.b.h0 LayoutInflater inflater,
      @e.b.i0 ViewGroup root, boolean attachToRoot, @e.b.i0 Object component) {
    return (FragmentSetAmountBinding)inflateInternal(inflater, R.layout.fragment_set_amount, root, attachToRoot, component);
  }

  @Deprecated
  @e.b.h0
  public static FragmentSetAmountBinding inflate(@e.b.h0 LayoutInflater inflater,
       @e.b.i0 Object component) {
    // With a null root and no attachment, the caller owns placing the returned view.
    return (FragmentSetAmountBinding)inflateInternal(inflater, R.layout.fragment_set_amount, null, false, component);
  }

  public static FragmentSetAmountBinding bind(@e.b.h0 View view) {
    return bind(view, e.n.m_2.i());
  }

  @Deprecated
  public static FragmentSetAmountBinding bind(@e.b.h0 View view, @e.b.i0 Object component) {
    // This passes fragment_set_amount's layout id, so view is expected to be that layout's root.
    return (FragmentSetAmountBinding)bind(component, view, R.layout.fragment_set_amount);
  }
}
