/*
 * Gives typed access to five views of the fragment_transaction_history_list layout and holds a
 * bindable TransactionHistoryViewModel. The static inflate overloads inflate that layout and the
 * bind overloads wrap a view that is already inflated. Each passes
 * DataBindingUtil.getDefaultComponent() when no component is given.
 * TransactionHistoryListFragmentBindingImpl provides the views through the constructor and
 * implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovo.mspshop.R;

import app.transactions.history.TransactionHistoryViewModel;

public abstract class TransactionHistoryListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llFutureTransaction;

  @NonNull
  public final RecyclerView rvTransactionHistoryList;

  @NonNull
  public final TextView tvFilterDate;

  @NonNull
  public final TextView tvFutureTransaction;

  /**
   * The field is public and not final; getViewModel returns the last value written here, and null
   * before any write.
   */
  @Bindable
  public TransactionHistoryViewModel viewModel;

  /**
   * The parameter names differ from the fields they fill: futureTransactionLayout goes to
   * llFutureTransaction, transactionList to rvTransactionHistoryList, filterDateText to
   * tvFilterDate and futureTransactionText to tvFutureTransaction. The two TextView arguments
   * share a type, so swapping them compiles but wires the wrong view.
   */
  public TransactionHistoryListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, LinearLayout futureTransactionLayout,
      RecyclerView transactionList, TextView filterDateText, TextView futureTransactionText) {
    // The superclass receives the component, the root and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.llFutureTransaction = futureTransactionLayout;
    this.rvTransactionHistoryList = transactionList;
    this.tvFilterDate = filterDateText;
    this.tvFutureTransaction = futureTransactionText;
  }

  public abstract void setViewModel(@Nullable TransactionHistoryViewModel viewModel);

  @Nullable
  public TransactionHistoryViewModel getViewModel() {
    return viewModel;
  }

  /**
   * There is no parent, so the root comes back unattached and takes no layout params from a
   * container.
   */
  @NonNull
  public static TransactionHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Together with the component-only overload below, which uses root null and attachToRoot
    // false, this is where R.layout.fragment_transaction_history_list is inflated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_history_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransactionHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_history_list, null, false, component);
  }

  public static TransactionHistoryListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionHistoryListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found for the view is cast, so a binding of another layout's type fails with
    // ClassCastException.
    return (TransactionHistoryListFragmentBinding)bind(component, view, R.layout.fragment_transaction_history_list);
  }
}
