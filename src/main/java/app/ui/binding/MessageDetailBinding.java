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

/**
 * Holds the message detail layout's views as final fields. The subclass supplies setViewModel and
 * the rebind state.
 */
public abstract class MessageDetailBinding extends ViewDataBinding {
  @e.n.c
  public MessageDetailViewModel viewModel;

  @e.b.h0
  public final AppBarLayout appBar;

  @e.b.h0
  public final AppCompatImageButton btnBack;

  @e.b.h0
  public final AppCompatImageButton btnDelete;

  @e.b.h0
  public final AppCompatButton btnNext;

  @e.b.h0
  public final AppCompatButton btnPrevious;

  @e.b.h0
  public final AppCompatImageButton btnRead;

  @e.b.h0
  public final AppCompatTextView tvNavBarTitle;

  @e.b.h0
  public final WebView wvMessageDetail;

  /**
   * Views arrive in this parameter order. A subclass must pass them in the same order, whatever
   * slots they occupy.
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

  /**
   * getViewModel returns null until an implementation of this has stored a view model.
   */
  public abstract void setViewModel(@e.b.i0 MessageDetailViewModel viewModel);

  @e.b.i0
  public MessageDetailViewModel getViewModel() {
    return viewModel;
  }

  @e.b.h0
  public static MessageDetailBinding inflateDefault(
      @e.b.h0 LayoutInflater inflater) {
    // The default-component overloads delegate to the component ones, so the layout id appears in
    // only two places.
    return inflateWithComponent(inflater, e.n.m_2.i());
  }

  @e.b.h0
  public static MessageDetailBinding inflateWithRoot(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 ViewGroup root,
      boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, e.n.m_2.i());
  }

  @e.b.h0
  @Deprecated
  public static MessageDetailBinding inflateWithRootAndComponent(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 ViewGroup root,
      boolean attachToRoot, @e.b.i0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_message_detail, root, attachToRoot, component);
  }

  @e.b.h0
  @Deprecated
  public static MessageDetailBinding inflateWithComponent(
      @e.b.h0 LayoutInflater inflater, @e.b.i0 Object component) {
    // With no parent and attachToRoot false, no parent layout params are applied, and the caller
    // must add the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_message_detail, null, false, component);
  }

  public static MessageDetailBinding bind(@e.b.h0 View view) {
    return bindWithComponent(view, e.n.m_2.i());
  }

  @Deprecated
  public static MessageDetailBinding bindWithComponent(@e.b.h0 View view,
      @e.b.i0 Object component) {
    // view must be the root of an inflated fragment_message_detail layout for this cast to hold.
    return (MessageDetailBinding)bind(component, view, com.garrovo.mspshop.R.layout.fragment_message_detail);
  }
}
