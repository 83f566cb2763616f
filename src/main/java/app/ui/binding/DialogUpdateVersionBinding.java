package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

/**
 * Holds the three views of dialog_update_version. The Impl subclass resolves them and owns the
 * dirty state.
 */
public abstract class DialogUpdateVersionBinding extends ViewDataBinding {
  @e.b.h0
  public final Button cancelButton;

  @e.b.h0
  public final View cancelDivider;

  @e.b.h0
  public final Button checkOkButton;

  /**
   * These fields are final and are set only here, in the order cancelButton, cancelDivider,
   * checkOkButton. A subclass must pass its views in that order.
   */
  public DialogUpdateVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, View cancelDivider, Button checkOkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cancelDivider = cancelDivider;
    this.checkOkButton = checkOkButton;
  }

  @e.b.h0
  public static DialogUpdateVersionBinding inflate(@e.b.h0 LayoutInflater inflater) {
    // This form and the three-argument form pass e.n.m_2.i() as the component, so every overload
    // ends in inflateInternal with this layout.
    return inflate(inflater, e.n.m_2.i());
  }

  @e.b.h0
  public static DialogUpdateVersionBinding inflate(@e.b.h0 LayoutInflater inflater,
       @e.b.i0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, e.n.m_2.i());
  }

  @Deprecated
  @e.b.h0
  public static DialogUpdateVersionBinding inflate(@e.b.h0 LayoutInflater inflater,
       @e.b.i0 ViewGroup root, boolean attachToRoot, @e.b.i0 Object component) {
    return (DialogUpdateVersionBinding)inflateInternal(inflater, R.layout.dialog_update_version, root, attachToRoot, component);
  }

  @Deprecated
  @e.b.h0
  public static DialogUpdateVersionBinding inflate(@e.b.h0 LayoutInflater inflater,
       @e.b.i0 Object component) {
    // With a null root and attachToRoot false, the view comes back detached and the caller must
    // add it.
    return (DialogUpdateVersionBinding)inflateInternal(inflater, R.layout.dialog_update_version, null, false, component);
  }

  public static DialogUpdateVersionBinding bind(@e.b.h0 View view) {
    return bind(view, e.n.m_2.i());
  }

  @Deprecated
  public static DialogUpdateVersionBinding bind(@e.b.h0 View view, @e.b.i0 Object component) {
    // This passes this class's layout id, so view is expected to be the root of
    // dialog_update_version.
    return (DialogUpdateVersionBinding)bind(component, view, R.layout.dialog_update_version);
  }
}
