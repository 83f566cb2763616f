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

/**
 * Base binding for fragment_transaction_detail. It holds 24 views, and its bound variable is a
 * TransactionDetailViewModel.
 */
public abstract class TransactionDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView recipientText;

    @NonNull
    public final TextView senderText;

    @NonNull
    public final TextView receiverText;

    /**
     * totalText is the only AppCompatTextView among the texts. The view in the layout must be of a
     * compatible type, or the cast that supplies it fails.
     */
    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView referenceText;

    @NonNull
    public final TextView walletText;

    @NonNull
    public final TextView currencyText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView nowText;

    @NonNull
    public final TextView typeText;

    /**
     * Null until setViewModel runs, and getViewModel returns it as is. Subclasses write it
     * directly.
     */
    @Bindable
    public TransactionDetailViewModel viewModel;

    /**
     * Parameter order is the contract with subclasses that pass views cast from a bindings array.
     * Many TextView parameters sit side by side, so swapping two of them compiles and shows text
     * in the wrong view.
     */
    public TransactionDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, AppCompatButton actionButton, ConstraintLayout contentLayout, TextView statusText, ImageView iconImage, AppCompatImageView statusIcon, LinearLayout detailsLayout, LinearLayout feeLayout, LinearLayout noteLayout, TextView dateText, TextView timeText, TextView recipientText, TextView senderText, TextView receiverText, AppCompatTextView totalText, TextView amountText, TextView feeText, TextView referenceText, TextView walletText, TextView currencyText, TextView noteText, TextView nowText, TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.statusIcon = statusIcon;
        this.detailsLayout = detailsLayout;
        this.feeLayout = feeLayout;
        this.noteLayout = noteLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.recipientText = recipientText;
        this.senderText = senderText;
        this.receiverText = receiverText;
        this.totalText = totalText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.referenceText = referenceText;
        this.walletText = walletText;
        this.currencyText = currencyText;
        this.noteText = noteText;
        this.nowText = nowText;
        this.typeText = typeText;
    }

    /**
     * Subclasses decide whether setting the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

    @Nullable
    public TransactionDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TransactionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component given, this uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type. That holds only when fragment_transaction_detail is
        // bound through a subclass of this class.
        return (TransactionDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TransactionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view
        // itself.
        return (TransactionDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_detail, null, false, component);
    }

    public static TransactionDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_transaction_detail, or the library cannot map it to
        // this binding.
        return (TransactionDetailFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_transaction_detail);
    }
}
