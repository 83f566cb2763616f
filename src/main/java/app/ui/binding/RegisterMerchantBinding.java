/*
 * Gives typed access to the fragment_register_merchant views and holds a MerchantProfileViewModel.
 * The views are a next button and eight edit texts named for the shop names, email, company id and
 * address parts. The inflate and bind overloads all end in two deprecated methods, which pass the
 * layout id to the data binding base class; the shorter overloads supply the default component.
 * The views are fixed at construction, and the view model is set afterwards through the abstract
 * setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.merchant.profile.MerchantProfileViewModel;

public abstract class RegisterMerchantBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatEditText edtAddress;

  @NonNull
  public final AppCompatEditText edtCity;

  @NonNull
  public final AppCompatEditText edtCompanyId;

  @NonNull
  public final AppCompatEditText edtEmail;

  @NonNull
  public final AppCompatEditText edtPostcode;

  @NonNull
  public final AppCompatEditText edtShopLegalName;

  @NonNull
  public final AppCompatEditText edtShopName;

  @NonNull
  public final AppCompatEditText edtStreet;

  @Bindable
  public MerchantProfileViewModel viewModel;

  /**
   * Parameters follow field order, which is alphabetical by name and differs from the slot order
   * used when the views are found. A subclass must pass each view in the matching position.
   * Because all eight boxes share one type, a swap would still compile but point fields at the
   * wrong views.
   */
  public RegisterMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, AppCompatEditText edtAddress, AppCompatEditText edtCity,
      AppCompatEditText edtCompanyId, AppCompatEditText edtEmail, AppCompatEditText edtPostcode,
      AppCompatEditText edtShopLegalName, AppCompatEditText edtShopName,
      AppCompatEditText edtStreet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtCompanyId = edtCompanyId;
    this.edtEmail = edtEmail;
    this.edtPostcode = edtPostcode;
    this.edtShopLegalName = edtShopLegalName;
    this.edtShopName = edtShopName;
    this.edtStreet = edtStreet;
  }

  public abstract void setViewModel(@Nullable MerchantProfileViewModel viewModel);

  @Nullable
  public MerchantProfileViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RegisterMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the default component and a null parent, so the returned root view is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the base class, which inflates it and creates the binding registered
    // for this layout.
    return ViewDataBinding.<RegisterMerchantBinding>inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_register_merchant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegisterMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterMerchantBinding>inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_register_merchant, null, false, component);
  }

  public static RegisterMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is linked to the view, reusing one already on it before creating a
    // new one.
    return (RegisterMerchantBinding)bind(component, view, com.garrovo.mspshop.R.layout.fragment_register_merchant);
  }
}
