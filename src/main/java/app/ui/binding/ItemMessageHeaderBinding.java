/*
 * Gives typed access to the header text and the divider of the item_message_header layout. The
 * inflate and bind overloads without a component supply the default component and forward to the
 * deprecated ones, which inflate or bind using that layout id. A subclass locates the two views
 * and hands them to the constructor, which stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

public abstract class ItemMessageHeaderBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView headerText;

  @androidx.annotation.NonNull
  public final View divider;

  /**
   * Nothing here checks for null; the NonNull annotations rely on the caller passing views that
   * were actually found.
   */
  public ItemMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.divider = divider;
  }

  @androidx.annotation.NonNull
  public static ItemMessageHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemMessageHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through; only the component argument is added.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMessageHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_message_header, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemMessageHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
       @androidx.annotation.Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflateInternal(inflater, R.layout.item_message_header, null, false, component);
  }

  public static ItemMessageHeaderBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageHeaderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes the view is the root of an item_message_header layout.
    return (ItemMessageHeaderBinding)bind(component, view, R.layout.item_message_header);
  }
}
