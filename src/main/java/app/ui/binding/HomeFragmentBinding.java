/*
 * Gives typed access to the nineteen views of the fragment_home layout and holds a bindable
 * HomeViewModel. The static inflate overloads inflate that layout, and the bind overloads attach
 * to a view that is already inflated; each returns a HomeFragmentBinding. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() down. A concrete subclass fills
 * the view fields through the constructor and implements setViewModel, while getViewModel reads
 * the shared viewModel field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovo.mspshop.R;

import app.home.dashboard.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final FrameLayout flFilterImageProfile;

  @NonNull
  public final ImageView imageMiddle;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imvProfile;

  @NonNull
  public final ImageView imvRefresh;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView rvHomeTransaction;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvHomeMSP;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvLetStart;

  @NonNull
  public final TextView tvTodayDate;

  /**
   * The field is public and not final, so getViewModel returns whatever was last written here, and
   * null before any write.
   */
  @Bindable
  public HomeViewModel viewModel;

  /**
   * Each view is copied into its matching final field, so callers must pass the views in exactly
   * this order. Several parameters share a type, so a swap such as imageLeft with imageRight would
   * still compile but would wire the wrong view.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, Chronometer chronometer, FrameLayout flFilterImageProfile,
      ImageView imageMiddle, ImageView imageBottom, ImageView imvProfile, ImageView imvRefresh,
      LinearLayout leftLayout, LinearLayout llNoTransaction, LinearLayout rightLayout,
      RecyclerView rvHomeTransaction, TextView titleText, TextView tvBadge, TextView tvBalance,
      TextView tvHomeMSP, TextView tvLastUpdated, TextView tvLetStart, TextView tvTodayDate) {
    // The superclass gets the component, the root view and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.chronometer = chronometer;
    this.flFilterImageProfile = flFilterImageProfile;
    this.imageMiddle = imageMiddle;
    this.imageBottom = imageBottom;
    this.imvProfile = imvProfile;
    this.imvRefresh = imvRefresh;
    this.leftLayout = leftLayout;
    this.llNoTransaction = llNoTransaction;
    this.rightLayout = rightLayout;
    this.rvHomeTransaction = rvHomeTransaction;
    this.titleText = titleText;
    this.tvBadge = tvBadge;
    this.tvBalance = tvBalance;
    this.tvHomeMSP = tvHomeMSP;
    this.tvLastUpdated = tvLastUpdated;
    this.tvLetStart = tvLetStart;
    this.tvTodayDate = tvTodayDate;
  }

  /**
   * Abstract, so the subclass decides how a new view model reaches the viewModel field and the
   * views.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * There is no parent here, so the inflated root is attached to no ViewGroup and takes no layout
   * params from one.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Along with the component-only overload below, this is one of the two places that pass
   * R.layout.fragment_home to inflateInternal. The three-argument inflate ends here.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Works the same as the four-argument form called with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_home instead of inflating a new one.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for the view is cast, so a binding of another type fails with
    // ClassCastException.
    return (HomeFragmentBinding)bind(component, view, R.layout.fragment_home);
  }
}
