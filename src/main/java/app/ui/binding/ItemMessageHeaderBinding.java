package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

/**
 * Holds the header text and divider of item_message_header. This binding declares no variables.
 */
public abstract class ItemMessageHeaderBinding extends ViewDataBinding {
  @e.b.h0
  public final TextView headerText;

  @e.b.h0
  public final View divider;

  /**
   * Only two views are taken, headerText then divider. ItemMessageHeaderBindingImpl supplies them
   * from indices 1 and 2.
   */
  public ItemMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.divider = divider;
  }

  @e.b.h0
  public static ItemMessageHeaderBinding inflate(@e.b.h0 LayoutInflater inflater) {
    return inflate(inflater, e.n.m_2.i());
  }

  @e.b.h0
  public static ItemMessageHeaderBinding inflate(@e.b.h0 LayoutInflater inflater,
      @e.b.i0 ViewGroup root, boolean attachToRoot) {
    // This adds the same default component that the one-argument inflate passes.
    return inflate(inflater, root, attachToRoot, e.n.m_2.i());
  }

  @Deprecated
  @e.b.h0
  public static ItemMessageHeaderBinding inflate(@e.b.h0 LayoutInflater inflater,
      @e.b.i0 ViewGroup root, boolean attachToRoot, @e.b.i0 Object component) {
    return (ItemMessageHeaderBinding)inflateInternal(inflater, R.layout.item_message_header, root, attachToRoot, component);
  }

  @Deprecated
  @e.b.h0
  public static ItemMessageHeaderBinding inflate(@e.b.h0 LayoutInflater inflater,
       @e.b.i0 Object component) {
    // With a null root and attachToRoot false, the view is returned unattached.
    return (ItemMessageHeaderBinding)inflateInternal(inflater, R.layout.item_message_header, null, false, component);
  }

  public static ItemMessageHeaderBinding bind(@e.b.h0 View view) {
    return bind(view, e.n.m_2.i());
  }

  @Deprecated
  public static ItemMessageHeaderBinding bind(@e.b.h0 View view, @e.b.i0 Object component) {
    // This passes item_message_header's layout id, so view is expected to be that layout's root.
    return (ItemMessageHeaderBinding)bind(component, view, R.layout.item_message_header);
  }
}
