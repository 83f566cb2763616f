/*
 * Declares the abstract data-binding type for the fragment_transaction_detail layout: twenty-four
 * final view references (labels, refund controls, detail rows and transaction texts) and a
 * bindable TransactionDetailViewModel. Views are obtained through the static inflate and bind
 * factories, which pass R.layout.fragment_transaction_detail to ViewDataBinding and fill in the
 * default component when none is given. How a new model is applied to these views is left to the
 * concrete subclass through the abstract setViewModel; getViewModel only returns the stored field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import transaction.detail.TransactionDetailViewModel;

public abstract class TransactionDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountNameLabel;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final AppCompatButton btnRefund;

    /**
     * A ConstraintLayout, unlike the three LinearLayout rows, so the view with this id in the
     * layout must be a ConstraintLayout or a subclass.
     */
    @NonNull
    public final ConstraintLayout clRefund;

    @NonNull
    public final TextView feeLabel;

    @NonNull
    public final ImageView imgTransactionStatus;

    /**
     * Typed as AppCompatImageView while imgTransactionStatus is a plain ImageView; the layout's
     * view types must match these field types.
     */
    @NonNull
    public final AppCompatImageView imvRefund;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llNoted;

    @NonNull
    public final LinearLayout llTransId;

    @NonNull
    public final TextView tvMMK;

    @NonNull
    public final TextView tvNoted;

    @NonNull
    public final TextView tvReceiveACName;

    @NonNull
    public final TextView tvReceiveChannel;

    @NonNull
    public final TextView tvReceiveMobileNo;

    /**
     * tvRefund is the only AppCompatTextView among the texts. The view in the layout must be of a
     * compatible type, or the cast that supplies it fails.
     */
    @NonNull
    public final AppCompatTextView tvRefund;

    @NonNull
    public final TextView tvSenderACName;

    @NonNull
    public final TextView tvSenderMobileNo;

    @NonNull
    public final TextView tvTransAmount;

    @NonNull
    public final TextView tvTransDateTime;

    @NonNull
    public final TextView tvTransFee;

    @NonNull
    public final TextView tvTransId;

    @NonNull
    public final TextView tvTransactionStatus;

    @NonNull
    public final TextView tvTransactionType;

    /**
     * Public and null until a model is assigned, so readers through getViewModel must handle null.
     */
    @Bindable
    public TransactionDetailViewModel viewModel;

    /**
     * Parameters follow the fields' alphabetical order, and sixteen of them are TextView, so two
     * text arguments swapped by a caller compile and assign the wrong fields.
     */
    public TransactionDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountNameLabel, TextView amountLabel, AppCompatButton btnRefund, ConstraintLayout clRefund, TextView feeLabel, ImageView imgTransactionStatus, AppCompatImageView imvRefund, LinearLayout llDetail, LinearLayout llNoted, LinearLayout llTransId, TextView tvMMK, TextView tvNoted, TextView tvReceiveACName, TextView tvReceiveChannel, TextView tvReceiveMobileNo, AppCompatTextView tvRefund, TextView tvSenderACName, TextView tvSenderMobileNo, TextView tvTransAmount, TextView tvTransDateTime, TextView tvTransFee, TextView tvTransId, TextView tvTransactionStatus, TextView tvTransactionType) {
        // The superclass receives the component, root and observed-field count first; the view
        // fields are then each assigned once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNameLabel = accountNameLabel;
        this.amountLabel = amountLabel;
        this.btnRefund = btnRefund;
        this.clRefund = clRefund;
        this.feeLabel = feeLabel;
        this.imgTransactionStatus = imgTransactionStatus;
        this.imvRefund = imvRefund;
        this.llDetail = llDetail;
        this.llNoted = llNoted;
        this.llTransId = llTransId;
        this.tvMMK = tvMMK;
        this.tvNoted = tvNoted;
        this.tvReceiveACName = tvReceiveACName;
        this.tvReceiveChannel = tvReceiveChannel;
        this.tvReceiveMobileNo = tvReceiveMobileNo;
        this.tvRefund = tvRefund;
        this.tvSenderACName = tvSenderACName;
        this.tvSenderMobileNo = tvSenderMobileNo;
        this.tvTransAmount = tvTransAmount;
        this.tvTransDateTime = tvTransDateTime;
        this.tvTransFee = tvTransFee;
        this.tvTransId = tvTransId;
        this.tvTransactionStatus = tvTransactionStatus;
        this.tvTransactionType = tvTransactionType;
    }

    /**
     * Abstract so the concrete binding can store the model and schedule the views to be refreshed.
     */
    public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

    @Nullable
    public TransactionDetailViewModel getViewModel() {
        // Returns the stored field without a copy or null check.
        return viewModel;
    }

    @NonNull
    public static TransactionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot false the caller must add the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_transaction_detail; the returned binding is the class generated for
        // that layout, which is why no cast is written here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TransactionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no layout parameters come from a container, so the root view's
        // layout attributes from the XML are ignored until the view is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_detail, null, false, component);
    }

    public static TransactionDetailFragmentBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the view was inflated from any layout other than
        // fragment_transaction_detail.
        return (TransactionDetailFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_transaction_detail);
    }
}
