/*
 * Declares the handle for the fragment_settings layout: a single RecyclerView field set at
 * construction, and a bindable SettingsSectionsProvider slot that a concrete subclass fills
 * through setViewModel. The static inflate builds the binding through DataBindingUtil, and
 * getViewModel returns null until a provider has been set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovo.mspshop.R;

import app.settings.section.SettingsSectionsProvider;

/**
 * Base binding for fragment_settings: the list of setting sections and the provider of its rows.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public SettingsSectionsProvider mViewModel;

  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SettingsSectionsProvider viewModel);

  @Nullable
  public SettingsSectionsProvider getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root at once, while false leaves
    // attaching to the caller.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
