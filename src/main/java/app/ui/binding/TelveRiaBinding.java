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
import e.b.h0;
import e.b.i0;
import e.n.c;
import e.n.m_2;

/**
 * Base binding for the fragment_qr_receive layout. Each view field is final and is assigned once
 * in the constructor. The view model is kept in mViewModel.
 */
public abstract class TelveRiaBinding extends ViewDataBinding {
  @h0
  public final AppBarLayout appBar;

  @h0
  public final ImageButton btnBack;

  @h0
  public final LinearLayout btnTelveRia;

  @h0
  public final LinearLayout btnSetAmount;

  @h0
  public final ImageButton btnShare;

  @h0
  public final CardView cardShare;

  @h0
  public final ImageView icTelveRia;

  @h0
  public final ImageView icSetAmount;

  @h0
  public final ImageView imvMSP;

  @h0
  public final ImageView imvQrCode;

  @h0
  public final LinearLayout linearLayout3;

  @h0
  public final TextView tvAC;

  @h0
  public final TextView tvAmount;

  @h0
  public final TextView tvMMK;

  @h0
  public final TextView tvNavBarTitle;

  @h0
  public final TextView tvTelveRia;

  @h0
  public final TextView tvTelveRiaCardHeader;

  @h0
  public final TextView tvTelveRiaNoted;

  @h0
  public final TextView tvSetAmount;

  @h0
  public final TextView tvShopName;

  @h0
  public final TextView tvWalletNo;

  @c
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
   * The concrete subclass decides what happens on a new model. Null is accepted.
   */
  public abstract void setViewModel(@i0 TelveRiaViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a model.
   */
  @i0
  public TelveRiaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with m_2.i() as the component. The next overload used then passes a null parent and
   * attachToRoot false.
   */
  @h0
  public static TelveRiaBinding inflate(@h0 LayoutInflater inflater) {
    return inflate(inflater, m_2.i());
  }

  @h0
  public static TelveRiaBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m_2.i());
  }

  /**
   * Every inflate and bind overload names fragment_qr_receive. A layout rename has to change all
   * of them together.
   */
  @h0
  @Deprecated
  public static TelveRiaBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup root,
      boolean attachToRoot, @i0 Object component) {
    return ViewDataBinding.Y(inflater, R.layout.fragment_qr_receive, root, attachToRoot, component);
  }

  @h0
  @Deprecated
  public static TelveRiaBinding inflate(@h0 LayoutInflater inflater,
      @i0 Object component) {
    return ViewDataBinding.Y(inflater, R.layout.fragment_qr_receive, null, false, component);
  }

  /**
   * Uses m_2.i() as the component, like the inflate overloads that take no component.
   */
  public static TelveRiaBinding bind(@h0 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static TelveRiaBinding bind(@h0 View view, @i0 Object component) {
    return ViewDataBinding.o(component, view, R.layout.fragment_qr_receive);
  }
}
