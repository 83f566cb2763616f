/*
 * Declares the accept button and the AcceptViewModel holder that FragmentAcceptBindingImpl fills
 * in and implements. inflate hands R.layout.fragment_accept to ViewDataBinding.inflateInternal
 * with the default component, which builds the binding for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.auth.welcome.AcceptViewModel;

/**
 * Base binding for fragment_accept: the accept button and the screen's view model.
 */
public abstract class FragmentAcceptBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  public AcceptViewModel mViewModel;

  /**
   * The subclass passes the button already found and cast from its bindings array.
   */
  public FragmentAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
  }

  public abstract void setViewModel(@Nullable AcceptViewModel viewModel);

  @Nullable
  public AcceptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentAcceptBinding>inflateInternal(inflater, R.layout.fragment_accept, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
