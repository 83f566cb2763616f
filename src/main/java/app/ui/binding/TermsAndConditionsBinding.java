/*
 * Gives typed access to the views of R.layout.fragment_terms_and_conditions, which are four
 * TextViews, an accept Button and a LinearLayout named btnDecline, and holds a bindable
 * TermsAndConditionsViewModel slot. Instances come from the static inflate or bind factories,
 * which delegate to the data binding library with the default component. The views are final
 * fields set once by the subclass constructor, while the view model is attached later through
 * setViewModel and read back with getViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.register.terms.TermsAndConditionsViewModel;

import com.garrovo.mspshop.R;

public abstract class TermsAndConditionsBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAccept;

    /**
     * This is a LinearLayout rather than a Button, so code that uses it gets only View and
     * LinearLayout methods.
     */
    @NonNull
    public final LinearLayout btnDecline;

    @NonNull
    public final TextView tvSubWelcome;

    @NonNull
    public final TextView tvTerms;

    @NonNull
    public final TextView tvTermsSubHeader;

    @NonNull
    public final TextView tvTermsTitle;

    /**
     * Null until setViewModel is called.
     */
    @Bindable
    public TermsAndConditionsViewModel viewModel;

    /**
     * The parameters take the alphabetical order of the field names rather than the layout order,
     * so the subclass must pick each view from its own slot; the four TextView parameters share a
     * type and would not be caught if swapped.
     */
    public TermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnAccept
            , LinearLayout btnDecline
            , TextView tvSubWelcome
            , TextView tvTerms
            , TextView tvTermsSubHeader
            , TextView tvTermsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
        this.tvSubWelcome = tvSubWelcome;
        this.tvTerms = tvTerms;
        this.tvTermsSubHeader = tvTermsSubHeader;
        this.tvTermsTitle = tvTermsTitle;
    }

    public abstract void setViewModel(@Nullable TermsAndConditionsViewModel viewModel);

    @Nullable
    public TermsAndConditionsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates under the given parent with the default component; with attachToRoot false the
     * parent only supplies layout parameters.
     */
    @NonNull
    public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Has no parent and does not attach, so the caller adds the root view to a hierarchy.
     */
    @NonNull
    public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static TermsAndConditionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three non-deprecated factories reach this method and the next two, passing
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, null, false, component);
    }

    @Deprecated
    public static TermsAndConditionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (TermsAndConditionsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_terms_and_conditions);
    }
}
