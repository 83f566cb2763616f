/*
 * Gives typed access to the header icon, two text views and four linear-layout sections of the
 * fragment_online layout, plus a bindable OnlineViewModel held in mSummary. A subclass decides how
 * setSummary stores the model, while getSummary reads the field directly. Instances come from the
 * inflate overloads, which all reach inflateInternal with fragment_online, or from bind on a view
 * that is already inflated. The overloads without a component argument supply the default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.online.OnlineViewModel;

import com.garrovo.mspshop.R;

public abstract class FragmentOnlineBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imvHeaderIcon;

  @androidx.annotation.NonNull
  public final TextView tvHeader;

  @androidx.annotation.NonNull
  public final TextView tvTxn;

  @androidx.annotation.NonNull
  public final LinearLayout vCancelled;

  @androidx.annotation.NonNull
  public final LinearLayout vReceive;

  @androidx.annotation.NonNull
  public final LinearLayout vSales;

  @androidx.annotation.NonNull
  public final LinearLayout vShip;

  /**
   * Marked bindable so the data binding library treats it as a layout variable; it stays null
   * until setSummary is called.
   */
  @androidx.databinding.Bindable
  public OnlineViewModel mSummary;

  /**
   * The views come in a fixed order: the header views first, then the four sections in
   * alphabetical order of their names. Every parameter after the first three has the same
   * LinearLayout type, so if a caller swaps two sections the compiler cannot catch it.
   */
  public FragmentOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvHeaderIcon, TextView tvHeader, TextView tvTxn, LinearLayout vCancelled,
      LinearLayout vReceive, LinearLayout vSales, LinearLayout vShip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvHeaderIcon = imvHeaderIcon;
    this.tvHeader = tvHeader;
    this.tvTxn = tvTxn;
    this.vCancelled = vCancelled;
    this.vReceive = vReceive;
    this.vSales = vSales;
    this.vShip = vShip;
  }

  /**
   * Each implementation decides what setting the model does; getSummary returns whatever it left
   * in mSummary.
   */
  public abstract void setSummary(@androidx.annotation.Nullable OnlineViewModel summary);

  @androidx.annotation.Nullable
  public OnlineViewModel getSummary() {
    return mSummary;
  }

  @androidx.annotation.NonNull
  public static FragmentOnlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentOnlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentOnlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_online, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentOnlineBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable Object component) {
    // Inflates detached, so no parent supplies layout parameters and the caller must add the root
    // view itself.
    return inflateInternal(inflater, R.layout.fragment_online, null, false, component);
  }

  public static FragmentOnlineBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the view was inflated from fragment_online.
    return (FragmentOnlineBinding)bind(component, view, R.layout.fragment_online);
  }
}
