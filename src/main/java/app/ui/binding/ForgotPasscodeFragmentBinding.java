/*
 * Declares the abstract data-binding type for the fragment_forgot_passcode layout: eleven final
 * view references, filled once by the constructor, plus a bindable NrcViewModel. The static
 * inflate and bind methods are the ways to get an instance. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those hand the layout id
 * to ViewDataBinding. Setting the model is abstract, so a concrete subclass decides how a new
 * model marks views for rebinding, while getViewModel only reads the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.id.mapping.NrcViewModel;

public abstract class ForgotPasscodeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;

    @NonNull
    public final AppCompatEditText edtLastNo;

    @NonNull
    public final AppCompatEditText edtMobile;

    @NonNull
    public final AppCompatEditText edtPassport;

    @NonNull
    public final LinearLayout llTypeNrc;

    @NonNull
    public final ToggleButton tgNRC;

    @NonNull
    public final ToggleButton tgPassport;

    @NonNull
    public final AppCompatTextView tvDistrict;

    @NonNull
    public final TextView tvForgotDetail;

    @NonNull
    public final AppCompatTextView tvN;

    @NonNull
    public final AppCompatTextView tvState;

    /**
     * Public and null until assigned; getViewModel returns it as is, so callers must allow for
     * null.
     */
    @Bindable
    public NrcViewModel viewModel;

    /**
     * The inputs edtLastNo, edtMobile and edtPassport are all AppCompatEditText, and tvDistrict,
     * tvN and tvState are all AppCompatTextView. Swapping arguments of the same type compiles and
     * wires the wrong field, so subclasses must keep this exact order.
     */
    public ForgotPasscodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, AppCompatEditText edtLastNo, AppCompatEditText edtMobile, AppCompatEditText edtPassport, LinearLayout llTypeNrc, ToggleButton tgNRC, ToggleButton tgPassport, AppCompatTextView tvDistrict, TextView tvForgotDetail, AppCompatTextView tvN, AppCompatTextView tvState) {
        // The superclass stores the component, root and count of observed local fields before the
        // view fields are assigned, and each view field is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.edtLastNo = edtLastNo;
        this.edtMobile = edtMobile;
        this.edtPassport = edtPassport;
        this.llTypeNrc = llTypeNrc;
        this.tgNRC = tgNRC;
        this.tgPassport = tgPassport;
        this.tvDistrict = tvDistrict;
        this.tvForgotDetail = tvForgotDetail;
        this.tvN = tvN;
        this.tvState = tvState;
    }

    /**
     * Abstract so that the concrete binding can both store the model and schedule a rebind;
     * assigning the field directly skips that.
     */
    public abstract void setViewModel(@Nullable NrcViewModel viewModel);

    @Nullable
    public NrcViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ForgotPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with a null parent and no attachment, so the
        // root view has no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgotPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_forgot_passcode and returns the binding for it; passing a
        // different layout id here would give a binding of another type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_passcode, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ForgotPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgot_passcode, null, false, component);
    }

    public static ForgotPasscodeFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, such as a fragment's existing root, using
        // the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgotPasscodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_forgot_passcode; a view from another layout
        // gives a binding of another class and the cast throws ClassCastException.
        return (ForgotPasscodeFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_forgot_passcode);
    }
}
