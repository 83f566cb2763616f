/*
 * Typed holder for the welcome pager layout: an image view, a title text, a description text and a
 * nullable bindable view model. The inflate and bind helpers all reach inflateInternal or bind
 * with fragment_welcome_pager. They supply the default binding component where none is passed, and
 * the subclass supplies setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import welcome.pager.WelcomePagerViewModel;

public abstract class WelcomePagerBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  public WelcomePagerViewModel viewModel;

  @androidx.annotation.NonNull
  public final AppCompatImageView ivWelcomePager;

  @androidx.annotation.NonNull
  public final TextView tvWelcomePagerDesc;

  @androidx.annotation.NonNull
  public final TextView tvWelcomePagerTitle;

  /**
   * The description view comes before the title view in this argument list, so subclasses must
   * pass them in that order.
   */
  public WelcomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivWelcomePager, TextView tvWelcomePagerDesc, TextView tvWelcomePagerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWelcomePager = ivWelcomePager;
    this.tvWelcomePagerDesc = tvWelcomePagerDesc;
    this.tvWelcomePagerTitle = tvWelcomePagerTitle;
  }

  /**
   * Implementations decide whether setting the model refreshes any view.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable WelcomePagerViewModel viewModel);

  @androidx.annotation.Nullable
  public WelcomePagerViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static WelcomePagerBinding inflateDefault(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds the returned root view
    // itself.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static WelcomePagerBinding inflateWithRoot(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static WelcomePagerBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome_pager, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static WelcomePagerBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome_pager, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_welcome_pager and returns its binding as this type.
   */
  public static WelcomePagerBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomePagerBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (WelcomePagerBinding)bind(component, view, R.layout.fragment_welcome_pager);
  }
}
