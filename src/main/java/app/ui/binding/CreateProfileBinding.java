/*
 * Gives typed access to the fragment_create_profile views and holds a ShopProfileViewModel. The
 * views are a button, an edit text, an image and four texts. Instances come from the inflate
 * overloads, which build a new view tree, or from bind, which wraps a view inflated from that
 * layout. The shorter overloads fill in the default binding component and reach the two deprecated
 * ones that do the work. The view fields are set once in the constructor; the view model is set
 * afterwards through setViewModel, whose body a subclass provides.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.config.field.ShopProfileViewModel;

import com.garrovo.mspshop.R;

public abstract class CreateProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatEditText edtShopName;

  @NonNull
  public final ImageView imvProfile;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvChooseImage;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvImageUpdated;

  @Bindable
  public ShopProfileViewModel viewModel;

  /**
   * Receives the seven views in field order, each found in the inflated tree beforehand, and keeps
   * them for the binding's lifetime.
   */
  public CreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, AppCompatEditText edtShopName, ImageView imvProfile,
      TextView tvBusiness, TextView tvChooseImage, TextView tvHeader, TextView tvImageUpdated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.edtShopName = edtShopName;
    this.imvProfile = imvProfile;
    this.tvBusiness = tvBusiness;
    this.tvChooseImage = tvChooseImage;
    this.tvHeader = tvHeader;
    this.tvImageUpdated = tvImageUpdated;
  }

  public abstract void setViewModel(@Nullable ShopProfileViewModel viewModel);

  @Nullable
  public ShopProfileViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // params and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, null, false, component);
  }

  public static CreateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on the view if there is one, otherwise builds one for
    // fragment_create_profile.
    return (CreateProfileBinding)bind(component, view, R.layout.fragment_create_profile);
  }
}
