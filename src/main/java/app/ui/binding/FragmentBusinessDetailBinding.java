/*
 * Holds typed references to every view in the business detail layout, plus a slot for a
 * ShopProfileViewModel, and offers static factories that produce a binding for that layout. The
 * factories either inflate the layout or wrap a view that already exists. Each one hands the work
 * to ViewDataBinding with the layout id R.layout.fragment_business_detail, and the short overloads
 * pass the default binding component. A concrete subclass finds the views and passes them to the
 * constructor, which stores them in final fields. That subclass also implements setViewModel, and
 * getViewModel reads back whatever it stored in mViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garrovo.mspshop.R;

import app.config.field.ShopProfileViewModel;

public abstract class FragmentBusinessDetailBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order of name, and the constructor parameters follow the same
   * order. A subclass must pass views by position in exactly this sequence, because several
   * parameters share a type and a swap would still compile.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText edtCloseWork;

  @NonNull
  public final EditText edtFacebook;

  @NonNull
  public final EditText edtInstagram;

  @NonNull
  public final EditText edtLine;

  @NonNull
  public final AppCompatEditText edtOpenWork;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtShopDetail;

  @NonNull
  public final EditText edtShopName;

  @NonNull
  public final FrameLayout flFilterImageCover;

  @NonNull
  public final FrameLayout flFilterImageProfile;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView imvCover;

  @NonNull
  public final ImageView imvEditCategory;

  @NonNull
  public final ImageView imvProfile;

  @NonNull
  public final ImageView ivCameraCover;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMerchantId;

  @NonNull
  public final LinearLayout llWorkingDays;

  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final ToggleButton tgFri;

  @NonNull
  public final ToggleButton tgMon;

  @NonNull
  public final ToggleButton tgSat;

  @NonNull
  public final ToggleButton tgSun;

  @NonNull
  public final ToggleButton tgThu;

  @NonNull
  public final ToggleButton tgTue;

  @NonNull
  public final ToggleButton tgWed;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvMerchantId;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final TextView tvWaiting2;

  /**
   * Starts null and is assigned only by the subclass's setViewModel. getViewModel returns it as
   * is, so callers must handle null.
   */
  @Bindable
  public ShopProfileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. Every
   * view argument is stored exactly as given.
   */
  public FragmentBusinessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CardView cardView, AppCompatEditText edtCloseWork, EditText edtFacebook,
      EditText edtInstagram, EditText edtLine, AppCompatEditText edtOpenWork, EditText edtPhone,
      EditText edtShopDetail, EditText edtShopName, FrameLayout flFilterImageCover,
      FrameLayout flFilterImageProfile, FrameLayout flMap, ImageView imvCover,
      ImageView imvEditCategory, ImageView imvProfile, ImageView ivCameraCover,
      LinearLayout llContact, LinearLayout llDescription, LinearLayout llLocation,
      LinearLayout llMerchantId, LinearLayout llWorkingDays, FragmentContainerView mapView,
      ToggleButton tgFri, ToggleButton tgMon, ToggleButton tgSat, ToggleButton tgSun,
      ToggleButton tgThu, ToggleButton tgTue, ToggleButton tgWed, TextView tvCategory,
      TextView tvMerchantId, TextView tvWaiting, TextView tvWaiting2) {
    // Passing the component, root and tracked-field count up lets ViewDataBinding manage rebinding
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.edtCloseWork = edtCloseWork;
    this.edtFacebook = edtFacebook;
    this.edtInstagram = edtInstagram;
    this.edtLine = edtLine;
    this.edtOpenWork = edtOpenWork;
    this.edtPhone = edtPhone;
    this.edtShopDetail = edtShopDetail;
    this.edtShopName = edtShopName;
    this.flFilterImageCover = flFilterImageCover;
    this.flFilterImageProfile = flFilterImageProfile;
    this.flMap = flMap;
    this.imvCover = imvCover;
    this.imvEditCategory = imvEditCategory;
    this.imvProfile = imvProfile;
    this.ivCameraCover = ivCameraCover;
    this.llContact = llContact;
    this.llDescription = llDescription;
    this.llLocation = llLocation;
    this.llMerchantId = llMerchantId;
    this.llWorkingDays = llWorkingDays;
    this.mapView = mapView;
    this.tgFri = tgFri;
    this.tgMon = tgMon;
    this.tgSat = tgSat;
    this.tgSun = tgSun;
    this.tgThu = tgThu;
    this.tgTue = tgTue;
    this.tgWed = tgWed;
    this.tvCategory = tvCategory;
    this.tvMerchantId = tvMerchantId;
    this.tvWaiting = tvWaiting;
    this.tvWaiting2 = tvWaiting2;
  }

  /**
   * Abstract, so the concrete binding decides what assigning a model does, for example whether it
   * marks the binding dirty or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ShopProfileViewModel viewModel);

  @Nullable
  public ShopProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout into root using the default DataBindingComponent. attachToRoot has
   * LayoutInflater's meaning: when true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, again using the
   * default component.
   */
  public static FragmentBusinessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Full form behind the three-argument inflate. It passes the layout id so ViewDataBinding can
   * create the matching binding. It is marked deprecated, so new callers use the overloads without
   * a component argument.
   */
  @NonNull
  @Deprecated
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessDetailBinding>inflateInternal(inflater, R.layout.fragment_business_detail, root, attachToRoot, component);
  }

  /**
   * Same as the previous overload, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessDetailBinding>inflateInternal(inflater, R.layout.fragment_business_detail, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind to this type. The view must come from the
   * fragment_business_detail layout, because that layout id is passed along for the lookup.
   */
  @Deprecated
  public static FragmentBusinessDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBusinessDetailBinding)bind(component, view, R.layout.fragment_business_detail);
  }
}
