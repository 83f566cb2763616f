package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;
import com.garrovo.mspshop.widget.passcode.PassCodeView;

import app.passcode.change.ChangePasscodeViewModel;
import e.b.h0;
import e.b.i0;
import e.n.c;
import e.n.m_2;

/**
 * Base binding for the fragment_change_passcode layout. Each view field is assigned once in the
 * constructor, and the model is kept in mViewModel.
 */
public abstract class ChangePasscodeBinding extends ViewDataBinding {
  @h0
  public final ImageButton btnBack;

  @h0
  public final Button btnDigit1;

  @h0
  public final Button btnDigit2;

  @h0
  public final Button btnDigit3;

  @h0
  public final Button btnDigit4;

  @h0
  public final Button btnDigit5;

  @h0
  public final Button btnDigit6;

  @h0
  public final Button btnDigit7;

  @h0
  public final Button btnDigit8;

  @h0
  public final Button btnDigit9;

  @h0
  public final Button btnDigit0;

  @h0
  public final FrameLayout flPasscodeDots;

  @h0
  public final FrameLayout flHeader;

  @h0
  public final ImageView imvLogo;

  @h0
  public final PassCodeView passCodeView;

  @h0
  public final TextView tvTitle;

  @h0
  public final TextView tvSubtitle;

  @c
  public ChangePasscodeViewModel mViewModel;

  /**
   * Views must be passed in exactly this order. The digit buttons run 1 to 9, with 0 last, and the
   * two FrameLayouts come before imvLogo.
   */
  public ChangePasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnDigit1, Button btnDigit2, Button btnDigit3, Button btnDigit4,
      Button btnDigit5, Button btnDigit6, Button btnDigit7, Button btnDigit8, Button btnDigit9,
      Button btnDigit0, FrameLayout flPasscodeDots, FrameLayout flHeader, ImageView imvLogo,
      PassCodeView passCodeView, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDigit1 = btnDigit1;
    this.btnDigit2 = btnDigit2;
    this.btnDigit3 = btnDigit3;
    this.btnDigit4 = btnDigit4;
    this.btnDigit5 = btnDigit5;
    this.btnDigit6 = btnDigit6;
    this.btnDigit7 = btnDigit7;
    this.btnDigit8 = btnDigit8;
    this.btnDigit9 = btnDigit9;
    this.btnDigit0 = btnDigit0;
    this.flPasscodeDots = flPasscodeDots;
    this.flHeader = flHeader;
    this.imvLogo = imvLogo;
    this.passCodeView = passCodeView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Abstract, so the concrete binding decides how a model, or null, is stored.
   */
  public abstract void setViewModel(@i0 ChangePasscodeViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @i0
  public ChangePasscodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with m_2.i() as the component. The overload used then passes a null parent and
   * attachToRoot false.
   */
  @h0
  public static ChangePasscodeBinding inflate(@h0 LayoutInflater inflater) {
    return inflate(inflater, m_2.i());
  }

  @h0
  public static ChangePasscodeBinding inflate(@h0 LayoutInflater inflater,
      @i0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m_2.i());
  }

  /**
   * Every inflate and bind overload names fragment_change_passcode. A layout rename has to change
   * all of them.
   */
  @h0
  @Deprecated
  public static ChangePasscodeBinding inflate(@h0 LayoutInflater inflater,
      @i0 ViewGroup root, boolean attachToRoot, @i0 Object component) {
    return ViewDataBinding.Y(inflater, R.layout.fragment_change_passcode, root, attachToRoot, component);
  }

  @h0
  @Deprecated
  public static ChangePasscodeBinding inflate(@h0 LayoutInflater inflater,
      @i0 Object component) {
    return ViewDataBinding.Y(inflater, R.layout.fragment_change_passcode, null, false, component);
  }

  /**
   * Uses m_2.i() as the component, like the inflate overloads that take no component.
   */
  public static ChangePasscodeBinding bind(@h0 View view) {
    return bind(view, m_2.i());
  }

  @Deprecated
  public static ChangePasscodeBinding bind(@h0 View view, @i0 Object component) {
    return ViewDataBinding.o(component, view, R.layout.fragment_change_passcode);
  }
}
