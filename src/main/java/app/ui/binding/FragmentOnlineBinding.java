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

/**
 * Holds the seven views of fragment_online and the summary variable. The Impl subclass resolves
 * the views and implements setSummary.
 */
public abstract class FragmentOnlineBinding extends ViewDataBinding {
  @e.b.h0
  public final ImageView shipIcon;

  @e.b.h0
  public final TextView salesText;

  @e.b.h0
  public final TextView shipText;

  @e.b.h0
  public final LinearLayout receiveLayout;

  @e.b.h0
  public final LinearLayout cancelledLayout;

  @e.b.h0
  public final LinearLayout salesLayout;

  @e.b.h0
  public final LinearLayout headerLayout;

  /**
   * This is null until setSummary stores a value. getSummary returns it unchanged.
   */
  @e.n.c
  public OnlineViewModel mSummary;

  /**
   * The views arrive in this parameter order. FragmentOnlineBindingImpl fills them by array index,
   * so changing this order means changing every index there.
   */
  public FragmentOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shipIcon, TextView salesText, TextView shipText, LinearLayout receiveLayout,
      LinearLayout cancelledLayout, LinearLayout salesLayout, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shipIcon = shipIcon;
    this.salesText = salesText;
    this.shipText = shipText;
    this.receiveLayout = receiveLayout;
    this.cancelledLayout = cancelledLayout;
    this.salesLayout = salesLayout;
    this.headerLayout = headerLayout;
  }

  /**
   * The implementation shown only stores the reference.
   */
  public abstract void setSummary(@e.b.i0 OnlineViewModel summary);

  @e.b.i0
  public OnlineViewModel getSummary() {
    return mSummary;
  }

  @e.b.h0
  public static FragmentOnlineBinding inflate(@e.b.h0 LayoutInflater inflater) {
    return inflate(inflater, e.n.m_2.i());
  }

  @e.b.h0
  public static FragmentOnlineBinding inflate(@e.b.h0 LayoutInflater inflater,
      @e.b.i0 ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds the same default component that the one-argument form passes.
    return inflate(inflater, root, attachToRoot, e.n.m_2.i());
  }

  @Deprecated
  @e.b.h0
  public static FragmentOnlineBinding inflate(@e.b.h0 LayoutInflater inflater,
      @e.b.i0 ViewGroup root, boolean attachToRoot, @e.b.i0 Object component) {
    return (FragmentOnlineBinding)inflateInternal(inflater, R.layout.fragment_online, root, attachToRoot, component);
  }

  @Deprecated
  @e.b.h0
  public static FragmentOnlineBinding inflate(@e.b.h0 LayoutInflater inflater,
       @e.b.i0 Object component) {
    // With a null root and attachToRoot false, the inflated view is not attached to any parent.
    return (FragmentOnlineBinding)inflateInternal(inflater, R.layout.fragment_online, null, false, component);
  }

  public static FragmentOnlineBinding bind(@e.b.h0 View view) {
    return bind(view, e.n.m_2.i());
  }

  @Deprecated
  public static FragmentOnlineBinding bind(@e.b.h0 View view, @e.b.i0 Object component) {
    // This passes fragment_online's layout id, so view is expected to be that layout's root.
    return (FragmentOnlineBinding)bind(component, view, R.layout.fragment_online);
  }
}
