/*
 * Holds typed, non-null references to the 21 views of the fragment_qr_receive layout and a
 * bindable TelveRiaViewModel slot. The static inflate and bind overloads resolve that layout
 * through ViewDataBinding and return the concrete binding. TelveRiaBindingImpl supplies
 * setViewModel. Callers reach the app bar, buttons, card, images and text views through these
 * public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;
import com.google.android.material.appbar.AppBarLayout;

import app.telveria.TelveRiaViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class TelveRiaBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBack;

  /**
   * btnTelveRia and btnSetAmount are LinearLayout containers, not Button widgets, so click
   * listeners set on them attach to the container.
   */
  @NonNull
  public final LinearLayout btnTelveRia;

  @NonNull
  public final LinearLayout btnSetAmount;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final ImageView icTelveRia;

  @NonNull
  public final ImageView icSetAmount;

  @NonNull
  public final ImageView imvMSP;

  @NonNull
  public final ImageView imvQrCode;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvAC;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMMK;

  @NonNull
  public final TextView tvNavBarTitle;

  @NonNull
  public final TextView tvTelveRia;

  @NonNull
  public final TextView tvTelveRiaCardHeader;

  @NonNull
  public final TextView tvTelveRiaNoted;

  @NonNull
  public final TextView tvSetAmount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvWalletNo;

  /**
   * Only getViewModel hands this back; it is null until setViewModel runs.
   */
  @Bindable
  public TelveRiaViewModel mViewModel;

  /**
   * Views arrive in field declaration order, not in layout order. The subclass must pass its casts
   * in this same sequence: for example, btnTelveRia is the third view argument although its slot
   * is 16.
   */
  public TelveRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton btnBack, LinearLayout btnTelveRia,
      LinearLayout btnSetAmount, ImageButton btnShare, CardView cardShare, ImageView icTelveRia,
      ImageView icSetAmount, ImageView imvMSP, ImageView imvQrCode, LinearLayout linearLayout3,
      TextView tvAC, TextView tvAmount, TextView tvMMK, TextView tvNavBarTitle,
      TextView tvTelveRia, TextView tvTelveRiaCardHeader, TextView tvTelveRiaNoted,
      TextView tvSetAmount, TextView tvShopName, TextView tvWalletNo) {
    // _localFieldCount sizes the base class's table of observed fields; TelveRiaBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnTelveRia = btnTelveRia;
    this.btnSetAmount = btnSetAmount;
    this.btnShare = btnShare;
    this.cardShare = cardShare;
    this.icTelveRia = icTelveRia;
    this.icSetAmount = icSetAmount;
    this.imvMSP = imvMSP;
    this.imvQrCode = imvQrCode;
    this.linearLayout3 = linearLayout3;
    this.tvAC = tvAC;
    this.tvAmount = tvAmount;
    this.tvMMK = tvMMK;
    this.tvNavBarTitle = tvNavBarTitle;
    this.tvTelveRia = tvTelveRia;
    this.tvTelveRiaCardHeader = tvTelveRiaCardHeader;
    this.tvTelveRiaNoted = tvTelveRiaNoted;
    this.tvSetAmount = tvSetAmount;
    this.tvShopName = tvShopName;
    this.tvWalletNo = tvWalletNo;
  }

  /**
   * In TelveRiaBindingImpl this only assigns mViewModel, with no property notification or rebind.
   */
  public abstract void setViewModel(@Nullable TelveRiaViewModel viewModel);

  @Nullable
  public TelveRiaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the component. The next overload used then passes a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static TelveRiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout parameters, and attachToRoot true also adds the inflated tree to root. The
   * default component is filled in.
   */
  @NonNull
  public static TelveRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, with R.layout.fragment_qr_receive as
   * the layout to inflate.
   */
  @NonNull
  @Deprecated
  public static TelveRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_receive, root, attachToRoot, component);
  }

  /**
   * Fixed to no parent and attachToRoot false, so the caller adds the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static TelveRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_receive, null, false, component);
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component, like the inflate overloads that take no component.
   */
  public static TelveRiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from fragment_qr_receive. The component given here replaces
   * the default one used by the single-argument bind.
   */
  @Deprecated
  public static TelveRiaBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.bind(component, view, R.layout.fragment_qr_receive);
  }
}
