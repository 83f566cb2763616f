/*
 * Declares the typed binding for the fragment_transaction_success layout, holding each of its
 * views in a final field together with a bindable TransactionSuccessViewModel. The constructor
 * takes the views as positional arguments and copies each one into the field of the same name, so
 * a subclass must pass them in exactly this parameter order. The static inflate and bind overloads
 * resolve to the one layout resource, and those lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent(). setModel is abstract, while getModel reads mModel, so a
 * subclass's setModel must assign mModel for getModel to return what was set.
 */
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
 * other bindings shown, it holds a ConstraintLayout, lansazaContainer, which is not the root.
 */
public abstract class TransactionSuccessFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amount;
    @NonNull
    public final AppCompatTextView amountTitle;
    @NonNull
    public final AppCompatImageView arrow;
    /**
     * Declared as AppCompatButton, so the layout's view for this field must be one, or the
     * subclass's cast fails.
     */
    @NonNull
    public final AppCompatButton btnBackToHome;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView currencyAmount;
    @NonNull
    public final AppCompatTextView currencyFee;
    @NonNull
    public final AppCompatTextView currencyTotal;
    @NonNull
    public final AppCompatTextView date;
    /**
     * The five divider fields are typed as plain View, so only View methods apply to them without
     * a cast.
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
    public final AppCompatTextView freeTitle;
    @NonNull
    public final AppCompatImageView imageBottom;
    @NonNull
    public final AppCompatImageView imageTop;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final AppCompatTextView note;
    @NonNull
    public final AppCompatTextView noteLabel;
    @NonNull
    public final AppCompatTextView operationTitle;
    @NonNull
    public final AppCompatImageView qrImage;
    @NonNull
    public final AppCompatImageView qrMspImage;
    @NonNull
    public final AppCompatTextView recName;
    @NonNull
    public final AppCompatTextView recNumber;
    @NonNull
    public final AppCompatTextView scanToVerifyText;
    @NonNull
    public final AppCompatTextView senderMobile;
    @NonNull
    public final AppCompatTextView senderName;
    @NonNull
    public final AppCompatTextView share;
    @NonNull
    public final AppCompatTextView success;
    @NonNull
    public final AppCompatTextView total;
    @NonNull
    public final AppCompatTextView totalTitle;
    @NonNull
    public final AppCompatTextView transactionCode;
    @NonNull
    public final AppCompatImageView walletImage;
    @NonNull
    public final AppCompatImageView walletRecImage;
    /**
     * Named mModel, unlike the model field in the other binding bases, so code that reads the
     * field directly instead of calling getModel must use this name.
     */
    @Bindable
    public TransactionSuccessViewModel mModel;

    /**
     * Many neighbouring parameters share a type, such as amount and amountTitle. Swapping two such
     * arguments still compiles and only shows up as the wrong view stored in a field.
     */
    public TransactionSuccessFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView amount, AppCompatTextView amountTitle,
            AppCompatImageView arrow, AppCompatButton btnBackToHome, CardView cardView,
            AppCompatTextView currencyAmount, AppCompatTextView currencyFee, AppCompatTextView currencyTotal,
            AppCompatTextView date, View dividerTop, View dividerMiddle, View dividerBottom,
            View dividerFooter, View dividerExtra, ConstraintLayout lansazaContainer,
            AppCompatTextView feeAmount, AppCompatTextView freeTitle, AppCompatImageView imageBottom,
            AppCompatImageView imageTop, AppCompatImageView logo,
            AppCompatTextView note, AppCompatTextView noteLabel, AppCompatTextView operationTitle,
            AppCompatImageView qrImage, AppCompatImageView qrMspImage,
            AppCompatTextView recName, AppCompatTextView recNumber, AppCompatTextView scanToVerifyText,
            AppCompatTextView senderMobile, AppCompatTextView senderName, AppCompatTextView share,
            AppCompatTextView success, AppCompatTextView total,
            AppCompatTextView totalTitle, AppCompatTextView transactionCode,
            AppCompatImageView walletImage, AppCompatImageView walletRecImage) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // tracks. The views are assigned only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.amountTitle = amountTitle;
        this.arrow = arrow;
        this.btnBackToHome = btnBackToHome;
        this.cardView = cardView;
        this.currencyAmount = currencyAmount;
        this.currencyFee = currencyFee;
        this.currencyTotal = currencyTotal;
        this.date = date;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerFooter = dividerFooter;
        this.dividerExtra = dividerExtra;
        // lansazaContainer sits between dividerExtra and feeAmount in the parameter list, so
        // adding or moving a view parameter means changing the subclass's argument order to match.
        this.lansazaContainer = lansazaContainer;
        this.feeAmount = feeAmount;
        this.freeTitle = freeTitle;
        this.imageBottom = imageBottom;
        this.imageTop = imageTop;
        this.logo = logo;
        this.note = note;
        this.noteLabel = noteLabel;
        this.operationTitle = operationTitle;
        this.qrImage = qrImage;
        this.qrMspImage = qrMspImage;
        this.recName = recName;
        this.recNumber = recNumber;
        this.scanToVerifyText = scanToVerifyText;
        this.senderMobile = senderMobile;
        this.senderName = senderName;
        this.share = share;
        this.success = success;
        this.total = total;
        this.totalTitle = totalTitle;
        this.transactionCode = transactionCode;
        this.walletImage = walletImage;
        this.walletRecImage = walletRecImage;
    }

    public abstract void setModel(@Nullable TransactionSuccessViewModel model);

    @Nullable
    public TransactionSuccessViewModel getModel() {
        // Returns whatever was last assigned to mModel, or null before any assignment.
        return mModel;
    }

    @NonNull
    public static TransactionSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload with the default component, which
        // gives a root with no parent that is not attached.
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
        // The inflate overloads all end here or in the next overload with
        // R.layout.fragment_transaction_success. Together with bind, these are the places this
        // class names the layout.
        return inflateInternal(inflater, R.layout.fragment_transaction_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static TransactionSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent, the layout_ attributes on the layout root are not applied, and the
        // returned root is not added to any hierarchy.
        return inflateInternal(inflater, R.layout.fragment_transaction_success, null, false, bindingComponent);
    }

    public static TransactionSuccessFragmentBinding bind(@NonNull View view) {
        // Supplies the default component, and the deprecated overload then casts the library's
        // result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionSuccessFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast requires the binding that the library produces for fragment_transaction_success
        // to be this type or a subclass of it.
        return (TransactionSuccessFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_transaction_success);
    }
}
