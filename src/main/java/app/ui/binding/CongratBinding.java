/*
 * Gives typed access to the views of the fragment_congrat layout and holds a LoginViewModel for
 * it. Callers get an instance in one of two ways: an inflate overload, which builds a new view
 * tree, or bind, which wraps a view already inflated from that layout. Every short overload ends
 * in the four-argument inflate or the two-argument bind, which take a binding component. The view
 * fields are fixed at construction, and subclasses supply the body of setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.login.LoginViewModel;

import com.garrovo.mspshop.R;

public abstract class CongratBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @Bindable
  public LoginViewModel viewModel;

  /**
   * Receives the three views already found in the inflated tree; they are stored once here and
   * never reassigned.
   */
  public CongratBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CongratBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated without a parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CongratBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CongratBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CongratBinding>inflateInternal(inflater, R.layout.fragment_congrat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CongratBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CongratBinding>inflateInternal(inflater, R.layout.fragment_congrat, null, false, component);
  }

  public static CongratBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CongratBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to this view, or builds one for fragment_congrat; the cast
    // assumes the view came from that layout.
    return (CongratBinding)bind(component, view, R.layout.fragment_congrat);
  }
}
