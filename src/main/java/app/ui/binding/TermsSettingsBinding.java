/*
 * Provides a typed handle on the fragment_terms_settings layout, exposing its single terms text
 * view and a TermsViewModel. New trees come from the inflate overloads and existing ones from
 * bind. The overloads without a component use the default one and forward to the deprecated
 * variants, which pass the layout id to the data binding base class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.terms.view.TermsViewModel;

import com.garrovo.mspshop.R;

public abstract class TermsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTerms;

  @Bindable
  public TermsViewModel viewModel;

  /**
   * Keeps the one text view found in the tree; the field is final and set only here.
   */
  public TermsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTerms = tvTerms;
  }

  public abstract void setViewModel(@Nullable TermsViewModel viewModel);

  @Nullable
  public TermsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TermsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TermsSettingsBinding>inflateInternal(inflater, R.layout.fragment_terms_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TermsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TermsSettingsBinding>inflateInternal(inflater, R.layout.fragment_terms_settings, null, false, component);
  }

  public static TermsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found or created for the view is a TermsSettingsBinding for
    // this layout.
    return (TermsSettingsBinding)bind(component, view, R.layout.fragment_terms_settings);
  }
}
