package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.transaction.success.TransactionSuccessViewModel;

/**
 * Base type for fragment_transaction_success. It holds 37 views and the bindable model. Unlike the
 * other bindings shown, the root ConstraintLayout is a field of this base type.
 */
public abstract class TransactionSuccessFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amount;
    @NonNull
    public final AppCompatTextView textAmount;
    @NonNull
    public final AppCompatImageView imageStatus;
    @NonNull
    public final AppCompatButton btnBackToHome;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView textDate;
    @NonNull
    public final AppCompatTextView textReference;
    @NonNull
    public final AppCompatTextView textFee;
    @NonNull
    public final AppCompatTextView date;
    /**
     * The dividers are typed as plain View, so only View methods are available on them.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerFooter;
    @NonNull
    public final View dividerExtra;
    @NonNull
    public final ConstraintLayout lansazaContainer;
    @NonNull
    public final AppCompatTextView feeAmount;
    @NonNull
    public final AppCompatTextView textLabel2;
    @NonNull
    public final AppCompatImageView imageIcon1;
    @NonNull
    public final AppCompatImageView imageIcon2;
    @NonNull
    public final AppCompatImageView imageIcon3;
    @NonNull
    public final AppCompatTextView note;
    @NonNull
    public final AppCompatTextView textValue2;
    @NonNull
    public final AppCompatTextView textValue3;
    @NonNull
    public final AppCompatImageView imageView4;
    @NonNull
    public final AppCompatImageView imageIcon5;
    @NonNull
    public final AppCompatTextView recName;
    @NonNull
    public final AppCompatTextView recNumber;
    @NonNull
    public final AppCompatTextView textValue6;
    @NonNull
    public final AppCompatTextView senderMobile;
    @NonNull
    public final AppCompatTextView senderName;
    @NonNull
    public final AppCompatTextView share;
    @NonNull
    public final AppCompatTextView textValue10;
    @NonNull
    public final AppCompatTextView total;
    @NonNull
    public final AppCompatTextView textValue12;
    @NonNull
    public final AppCompatTextView transactionCode;
    @NonNull
    public final AppCompatImageView imageIcon6;
    @NonNull
    public final AppCompatImageView imageIcon7;
    /**
     * Assigned only through setModel in an implementing class; it is null until set.
     */
    @Bindable
    public TransactionSuccessViewModel mModel;

    /**
     * The constructor assigns its parameters to fields by position. A caller that swaps two
     * parameters of the same type, for example two AppCompatTextViews, still compiles but wires
     * the wrong view to the field.
     */
    public TransactionSuccessFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView textTitle, AppCompatTextView textAmount,
            AppCompatImageView imageStatus, AppCompatButton buttonDone, CardView cardView,
            AppCompatTextView textDate, AppCompatTextView textReference, AppCompatTextView textFee,
            AppCompatTextView textTotal, View dividerTop, View dividerMiddle, View dividerBottom,
            View dividerFooter, View dividerExtra, ConstraintLayout layoutRoot,
            AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatImageView imageIcon1,
            AppCompatImageView imageIcon2, AppCompatImageView imageIcon3,
            AppCompatTextView textValue1, AppCompatTextView textValue2, AppCompatTextView textValue3,
            AppCompatImageView imageIcon4, AppCompatImageView imageIcon5,
            AppCompatTextView textValue4, AppCompatTextView textValue5, AppCompatTextView textValue6,
            AppCompatTextView textValue7, AppCompatTextView textValue8, AppCompatTextView textValue9,
            AppCompatTextView textValue10, AppCompatTextView textValue11,
            AppCompatTextView textValue12, AppCompatTextView textValue13,
            AppCompatImageView imageIcon6, AppCompatImageView imageIcon7) {
        // The local field count sets how many observables the superclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = textTitle;
        this.textAmount = textAmount;
        this.imageStatus = imageStatus;
        this.btnBackToHome = buttonDone;
        this.cardView = cardView;
        this.textDate = textDate;
        this.textReference = textReference;
        this.textFee = textFee;
        this.date = textTotal;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerFooter = dividerFooter;
        this.dividerExtra = dividerExtra;
        this.lansazaContainer = layoutRoot;
        this.feeAmount = textLabel1;
        this.textLabel2 = textLabel2;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.note = textValue1;
        this.textValue2 = textValue2;
        this.textValue3 = textValue3;
        this.imageView4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.recName = textValue4;
        this.recNumber = textValue5;
        this.textValue6 = textValue6;
        this.senderMobile = textValue7;
        this.senderName = textValue8;
        this.share = textValue9;
        this.textValue10 = textValue10;
        this.total = textValue11;
        this.textValue12 = textValue12;
        this.transactionCode = textValue13;
        this.imageIcon6 = imageIcon6;
        this.imageIcon7 = imageIcon7;
    }

    /**
     * Implementations decide whether setting the model schedules a rebind.
     */
    public abstract void setModel(@Nullable TransactionSuccessViewModel model);

    @Nullable
    public TransactionSuccessViewModel getModel() {
        return mModel;
    }

    /**
     * All overloads resolve to R.layout.fragment_transaction_success, using the default component
     * when none is given.
     */
    @NonNull
    public static TransactionSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because this layout id maps to this binding type; any other id would
        // fail with ClassCastException.
        return (TransactionSuccessFragmentBinding)inflateInternal(inflater, R.layout.fragment_transaction_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static TransactionSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated with no parent and attachToRoot false, so the returned view is unattached.
        return (TransactionSuccessFragmentBinding)inflateInternal(inflater, R.layout.fragment_transaction_success, null, false, bindingComponent);
    }

    /**
     * The view must come from fragment_transaction_success for the lookup to produce this type.
     */
    public static TransactionSuccessFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionSuccessFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (TransactionSuccessFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_transaction_success);
    }
}
