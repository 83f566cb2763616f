/*
 * Gives typed access to the register-information form in R.layout.fragment_register_information
 * and holds a bindable RegisterViewModel slot. The form has ten AppCompatEditText inputs, three
 * ToggleButtons, three AppCompatTextViews, the llTypeNrc LinearLayout and the next button. An
 * instance comes from the static inflate or bind factories, which return the concrete subclass
 * that the data binding library maps to this layout. All view fields are final and set in the
 * constructor, so a binding keeps the same view objects for its whole life, while the view model
 * can be replaced at any time through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.payment.switchmap.RegisterViewModel;

import com.garrovo.mspshop.R;

public abstract class RegisterInformationBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;

    @NonNull
    public final AppCompatEditText edtAddress;

    @NonNull
    public final AppCompatEditText edtCity;

    @NonNull
    public final AppCompatEditText edtCompanyId;

    @NonNull
    public final AppCompatEditText edtEmail;

    @NonNull
    public final AppCompatEditText edtLastNo;

    @NonNull
    public final AppCompatEditText edtMobile;

    @NonNull
    public final AppCompatEditText edtPassport;

    @NonNull
    public final AppCompatEditText edtPersonName;

    @NonNull
    public final AppCompatEditText edtPostcode;

    @NonNull
    public final AppCompatEditText edtShopName;

    @NonNull
    public final LinearLayout llTypeNrc;

    @NonNull
    public final ToggleButton tgCompany;

    @NonNull
    public final ToggleButton tgNrc;

    @NonNull
    public final ToggleButton tgPassport;

    @NonNull
    public final AppCompatTextView tvDistrict;

    @NonNull
    public final AppCompatTextView tvN;

    @NonNull
    public final AppCompatTextView tvState;

    /**
     * Null until setViewModel stores a view model; getViewModel returns this field unchanged.
     */
    @Bindable
    public RegisterViewModel viewModel;

    /**
     * The parameters follow the alphabetical order of the field names, not the order of the views
     * in the layout, so the subclass must pass each view from its own index. Swapping two
     * arguments of the same type still compiles but wires the wrong field; for example, passing
     * the email view as edtAddress would go unnoticed until run time.
     */
    public RegisterInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnNext
            , AppCompatEditText edtAddress
            , AppCompatEditText edtCity
            , AppCompatEditText edtCompanyId
            , AppCompatEditText edtEmail
            , AppCompatEditText edtLastNo
            , AppCompatEditText edtMobile
            , AppCompatEditText edtPassport
            , AppCompatEditText edtPersonName
            , AppCompatEditText edtPostcode
            , AppCompatEditText edtShopName
            , LinearLayout llTypeNrc
            , ToggleButton tgCompany
            , ToggleButton tgNrc
            , ToggleButton tgPassport
            , AppCompatTextView tvDistrict
            , AppCompatTextView tvN
            , AppCompatTextView tvState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.edtAddress = edtAddress;
        this.edtCity = edtCity;
        this.edtCompanyId = edtCompanyId;
        this.edtEmail = edtEmail;
        this.edtLastNo = edtLastNo;
        this.edtMobile = edtMobile;
        this.edtPassport = edtPassport;
        this.edtPersonName = edtPersonName;
        this.edtPostcode = edtPostcode;
        this.edtShopName = edtShopName;
        this.llTypeNrc = llTypeNrc;
        this.tgCompany = tgCompany;
        this.tgNrc = tgNrc;
        this.tgPassport = tgPassport;
        this.tvDistrict = tvDistrict;
        this.tvN = tvN;
        this.tvState = tvState;
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates under the given parent with the default component; when attachToRoot is false the
     * parent only supplies layout parameters.
     */
    @NonNull
    public static RegisterInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view in a
     * hierarchy.
     */
    @NonNull
    public static RegisterInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from fragment_register_information, for example one found in a
     * fragment's existing hierarchy.
     */
    public static RegisterInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The non-deprecated overloads all route here or to the two methods below, passing
     * DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    @Deprecated
    public static RegisterInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RegisterInformationBinding>inflateInternal(inflater, R.layout.fragment_register_information, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RegisterInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RegisterInformationBinding>inflateInternal(inflater, R.layout.fragment_register_information, null, false, component);
    }

    @Deprecated
    public static RegisterInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast gives callers the typed subclass; the layout ID tells the library which binding
        // class to build for the view.
        return (RegisterInformationBinding) ViewDataBinding.bind(component, view, R.layout.fragment_register_information);
    }
}
