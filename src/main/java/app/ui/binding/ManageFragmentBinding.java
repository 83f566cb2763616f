/*
 * Holds typed references to the ten views of the fragment_manage layout plus a bindable
 * CategoryViewModel presenter. It also offers static entry points that create the binding. Because
 * the class is abstract, every instance comes from a subclass that passes the views in and
 * implements setPresenter. The inflate and bind overloads all go through ViewDataBinding. Callers
 * read views from the public final fields and the presenter through getPresenter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.manage.list.CategoryViewModel;

public abstract class ManageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flFilterImageProfile;

  @NonNull
  public final ImageView imvProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCheckCusLansaZa;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the presenter last passed to setPresenter and stays null until then; getPresenter
   * returns it unchanged.
   */
  @Bindable
  public CategoryViewModel mPresenter;

  /**
   * Views arrive by position and are assigned to the fields in parameter order. Five parameters
   * share the TextView type, so swapping two of them still compiles but wires the wrong widget to
   * a field. _localFieldCount is passed through to ViewDataBinding as the number of observed local
   * fields.
   */
  public ManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout,
      RecyclerView recyclerView, TextView versionText, TextView categoryText, TextView checkText,
      TextView headerText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flFilterImageProfile = frameLayout;
    this.imvProfile = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.tvAppVersion = versionText;
    this.tvCategory = categoryText;
    this.tvCheckCusLansaZa = checkText;
    this.tvHeader = headerText;
    this.tvName = nameText;
  }

  public abstract void setPresenter(@Nullable CategoryViewModel presenter);

  @Nullable
  public CategoryViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated layout is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageFragmentBinding>inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ManageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ManageFragmentBinding>inflateInternal(inflater, com.garrovo.mspshop.R.layout.fragment_manage, null, false, component);
  }

  public static ManageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of the fragment_manage layout, so that bind for
    // this layout id yields this binding type.
    return (ManageFragmentBinding)bind(component, view, com.garrovo.mspshop.R.layout.fragment_manage);
  }
}
