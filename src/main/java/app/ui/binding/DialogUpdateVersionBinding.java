/*
 * Gives typed access to the two buttons and the divider view of the dialog_update_version layout.
 * Instances come from inflating that layout or from binding a view that is already inflated. The
 * inflate and bind overloads without a component argument supply the default component and forward
 * to the deprecated overloads that take one explicitly. The fields are final and are set once by
 * the constructor, which a concrete subclass calls with views it has already located.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

public abstract class DialogUpdateVersionBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final Button cancelButton;

  @androidx.annotation.NonNull
  public final View cancelDivider;

  @androidx.annotation.NonNull
  public final Button checkOkButton;

  /**
   * The views arrive already found and cast. _localFieldCount is passed through to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  public DialogUpdateVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, View cancelDivider, Button checkOkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cancelDivider = cancelDivider;
    this.checkOkButton = checkOkButton;
  }

  @androidx.annotation.NonNull
  public static DialogUpdateVersionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This form and the three-argument form pass androidx.databinding.DataBindingUtil.getDefaultComponent() as the component, so every overload
    // ends in inflateInternal with this layout.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DialogUpdateVersionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogUpdateVersionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning: root supplies layout
    // parameters, and when attachToRoot is true it also receives the inflated view.
    return inflateInternal(inflater, R.layout.dialog_update_version, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogUpdateVersionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable Object component) {
    // Passing null and false inflates the layout detached, so no parent supplies layout parameters
    // and the caller must attach the returned root itself.
    return inflateInternal(inflater, R.layout.dialog_update_version, null, false, component);
  }

  public static DialogUpdateVersionBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateVersionBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the view is the root of a dialog_update_version layout, since the lookup is
    // keyed by that layout id.
    return (DialogUpdateVersionBinding)bind(component, view, R.layout.dialog_update_version);
  }
}
