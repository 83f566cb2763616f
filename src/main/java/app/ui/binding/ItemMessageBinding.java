/*
 * Declares the six views of one message row, which a subclass constructor supplies already cast.
 * inflate sends R.layout.item_message to ViewDataBinding.inflateInternal with the default
 * component. No bindable field is declared, so the row's views are reached only through these
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

/**
 * Base binding for item_message, one row of the message list. It has no variable.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imvChevron;

  @NonNull
  public final AppCompatImageView imvImage;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvNewMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so the divider can be any view class in the layout.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The subclass decides the local field count and the casts of each view.
   */
  public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imvChevron, AppCompatImageView imvImage, AppCompatTextView tvDetail,
      AppCompatTextView tvNewMessage, AppCompatTextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvChevron = imvChevron;
    this.imvImage = imvImage;
    this.tvDetail = tvDetail;
    this.tvNewMessage = tvNewMessage;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
