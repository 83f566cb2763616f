package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import welcome.pager.WelcomePagerViewModel;

/**
 * Holds the welcome pager page's image and two texts as final fields. The subclass supplies
 * setViewModel.
 */
public abstract class WelcomePagerBinding extends ViewDataBinding {
  @e.n.c
  public WelcomePagerViewModel viewModel;

  @e.b.h0
  public final AppCompatImageView ivWelcomePager;

  @e.b.h0
  public final TextView tvWelcomePagerDesc;

  @e.b.h0
  public final TextView tvWelcomePagerTitle;

  /**
   * The description comes before the title in this parameter order, while the subclass maps the
   * title to slot 2 and the description to slot 3.
   */
  public WelcomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivWelcomePager, TextView tvWelcomePagerDesc, TextView tvWelcomePagerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWelcomePager = ivWelcomePager;
    this.tvWelcomePagerDesc = tvWelcomePagerDesc;
    this.tvWelcomePagerTitle = tvWelcomePagerTitle;
  }

  /**
   * getViewModel returns null until an implementation has stored a view model.
   */
  public abstract void setViewModel(@e.b.i0 WelcomePagerViewModel viewModel);

  @e.b.i0
  public WelcomePagerViewModel getViewModel() {
    return viewModel;
  }

  @e.b.h0
  public static WelcomePagerBinding inflateDefault(
      @e.b.h0 LayoutInflater inflater) {
    return inflateWithComponent(inflater, e.n.m_2.i());
  }

  @e.b.h0
  public static WelcomePagerBinding inflateWithRoot(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 ViewGroup root,
      boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, e.n.m_2.i());
  }

  @e.b.h0
  @Deprecated
  public static WelcomePagerBinding inflateWithRootAndComponent(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 ViewGroup root,
      boolean attachToRoot, @e.b.i0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome_pager, root, attachToRoot, component);
  }

  @e.b.h0
  @Deprecated
  public static WelcomePagerBinding inflateWithComponent(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 Object component) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome_pager, null, false, component);
  }

  public static WelcomePagerBinding bind(@e.b.h0 View view) {
    return bindWithComponent(view, e.n.m_2.i());
  }

  @Deprecated
  public static WelcomePagerBinding bindWithComponent(@e.b.h0 View view,
      @e.b.i0 Object component) {
    // view must be the root of an inflated fragment_welcome_pager layout, or the cast fails.
    return (WelcomePagerBinding)bind(component, view, R.layout.fragment_welcome_pager);
  }
}
