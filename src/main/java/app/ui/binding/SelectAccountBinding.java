/*
 * Typed holder for the account selection layout, keeping the next button, the account RecyclerView
 * and a nullable bindable view model. Each static factory resolves to inflateInternal or bind with
 * fragment_select_account. When the caller passes no binding component, the default one is filled
 * in, and the subclass provides setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovo.mspshop.R;

import app.ui.selectaccount.SelectAccountViewModel;

public abstract class SelectAccountBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public SelectAccountViewModel viewModel;

  @androidx.annotation.NonNull
  public final Button btnNext;

  @androidx.annotation.NonNull
  public final RecyclerView rvSelectAccount;

  /**
   * The two views arrive already resolved from the inflated layout, and the field count goes
   * straight to the base class.
   */
  public SelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, RecyclerView rvSelectAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvSelectAccount = rvSelectAccount;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable SelectAccountViewModel viewModel);

  @androidx.annotation.Nullable
  public SelectAccountViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static SelectAccountBinding inflateDefault(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates through inflateWithComponent with no parent and without attaching.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SelectAccountBinding inflateWithRoot(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the new view is added to
    // it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static SelectAccountBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_account, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static SelectAccountBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_account, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_select_account and returns its binding as this type.
   */
  public static SelectAccountBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectAccountBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (SelectAccountBinding)bind(component, view, R.layout.fragment_select_account);
  }
}
