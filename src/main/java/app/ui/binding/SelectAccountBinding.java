package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovo.mspshop.R;

import app.ui.selectaccount.SelectAccountViewModel;

/**
 * Holds the select-account layout's button and list as final fields. The subclass supplies
 * setViewModel.
 */
public abstract class SelectAccountBinding extends ViewDataBinding {
  @e.n.c
  public SelectAccountViewModel viewModel;

  @e.b.h0
  public final Button btnNext;

  @e.b.h0
  public final RecyclerView rvSelectAccount;

  /**
   * The button comes before the list here, which is the reverse of their slot order in the
   * subclass.
   */
  public SelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, RecyclerView rvSelectAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvSelectAccount = rvSelectAccount;
  }

  /**
   * getViewModel returns null until an implementation has stored a view model.
   */
  public abstract void setViewModel(@e.b.i0 SelectAccountViewModel viewModel);

  @e.b.i0
  public SelectAccountViewModel getViewModel() {
    return viewModel;
  }

  @e.b.h0
  public static SelectAccountBinding inflateDefault(
      @e.b.h0 LayoutInflater inflater) {
    return inflateWithComponent(inflater, e.n.m_2.i());
  }

  @e.b.h0
  public static SelectAccountBinding inflateWithRoot(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 ViewGroup root,
      boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, e.n.m_2.i());
  }

  @e.b.h0
  @Deprecated
  public static SelectAccountBinding inflateWithRootAndComponent(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 ViewGroup root,
      boolean attachToRoot, @e.b.i0 Object component) {
    // When root is given and attachToRoot is true, the returned binding's root is already inside
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_account, root, attachToRoot, component);
  }

  @e.b.h0
  @Deprecated
  public static SelectAccountBinding inflateWithComponent(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_account, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_select_account layout, or the cast fails.
   */
  public static SelectAccountBinding bind(@e.b.h0 View view) {
    return bindWithComponent(view, e.n.m_2.i());
  }

  @Deprecated
  public static SelectAccountBinding bindWithComponent(@e.b.h0 View view,
      @e.b.i0 Object component) {
    return (SelectAccountBinding)bind(component, view, R.layout.fragment_select_account);
  }
}
