/*
 * Declares the swipe-refresh wrapper, the message RecyclerView and the MessageViewModel holder.
 * FragmentMessageListBindingImpl passes the views in through the constructor and implements
 * setViewModel. inflate sends R.layout.fragment_message_list to ViewDataBinding.inflateInternal
 * with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrovo.mspshop.R;

import app.list.mode.MessageViewModel;

/**
 * Base binding for fragment_message_list: the pull-to-refresh wrapper, the message list and the
 * list's view model.
 */
public abstract class FragmentMessageListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView messageList;

  /**
   * FragmentMessageListBindingImpl.setViewModel writes this field and then calls
   * notifyPropertyChanged(1).
   */
  @Bindable
  public MessageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * FragmentMessageListBindingImpl passes 1.
   */
  public FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, RecyclerView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.messageList = messageList;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMessageListBinding>inflateInternal(inflater, R.layout.fragment_message_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
