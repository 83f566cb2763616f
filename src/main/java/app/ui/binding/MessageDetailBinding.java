/*
 * Declares the typed view holder for the message detail screen. It keeps final references to the
 * app bar, the back, delete, read, previous and next buttons, the title text and the web view,
 * plus a bindable view model slot. The static inflate and bind helpers all end in the library's
 * inflateInternal or bind with the fragment_message_detail layout. They use the default binding
 * component when the caller passes none. A concrete subclass supplies setViewModel, so callers get
 * instances only through these factories.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.messages.detail.MessageDetailViewModel;

public abstract class MessageDetailBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back through getViewModel; it may be null.
   */
  @androidx.databinding.Bindable
  public MessageDetailViewModel viewModel;

  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final AppCompatImageButton btnBack;

  @androidx.annotation.NonNull
  public final AppCompatImageButton btnDelete;

  @androidx.annotation.NonNull
  public final AppCompatButton btnNext;

  @androidx.annotation.NonNull
  public final AppCompatButton btnPrevious;

  @androidx.annotation.NonNull
  public final AppCompatImageButton btnRead;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvNavBarTitle;

  @androidx.annotation.NonNull
  public final WebView wvMessageDetail;

  /**
   * Receives views already looked up from the inflated layout and passes the local field count on
   * to the base class unchanged; every view argument is expected to be non-null.
   */
  public MessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageButton btnBack, AppCompatImageButton btnDelete,
      AppCompatButton btnNext, AppCompatButton btnPrevious, AppCompatImageButton btnRead,
      AppCompatTextView tvNavBarTitle, WebView wvMessageDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnRead = btnRead;
    this.tvNavBarTitle = tvNavBarTitle;
    this.wvMessageDetail = wvMessageDetail;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable MessageDetailViewModel viewModel);

  @androidx.annotation.Nullable
  public MessageDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @androidx.annotation.NonNull
  public static MessageDetailBinding inflateDefault(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params; when attachToRoot is true the inflated view is also added to
   * root.
   */
  @androidx.annotation.NonNull
  public static MessageDetailBinding inflateWithRoot(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static MessageDetailBinding inflateWithRootAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_message_detail, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static MessageDetailBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_message_detail, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_message_detail and returns its binding cast to
   * this type.
   */
  public static MessageDetailBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageDetailBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (MessageDetailBinding)bind(component, view, com.garrovo.mspshop.R.layout.fragment_message_detail);
  }
}
