/*
 * Declares the abstract data-binding type for the fragment_sample layout: five buttons and a title
 * text, plus a bindable OAuthViewModel. The inflate and bind factories route to ViewDataBinding
 * with R.layout.fragment_sample, with the default component filled in where none is given.
 * setViewModel is left to the concrete class, which also handles clicks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.ui.oauth.OAuthViewModel;

public abstract class SampleFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFirst;

    @NonNull
    public final Button btnSecond;

    @NonNull
    public final Button btnThird;

    @NonNull
    public final Button btnFourth;

    @NonNull
    public final Button btnFifth;

    @NonNull
    public final TextView textTitle;

    /**
     * Read by getViewModel without a null check, so it stays null until setViewModel stores a
     * model.
     */
    @Bindable
    public OAuthViewModel viewModel;

    /**
     * All five button parameters share the type Button, so callers must keep the order btnFirst to
     * btnFifth, then the title.
     */
    public SampleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFirst, Button btnSecond, Button btnThird, Button btnFourth, Button btnFifth, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.btnFourth = btnFourth;
        this.btnFifth = btnFifth;
        this.textTitle = textTitle;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable OAuthViewModel viewModel);

    @Nullable
    public OAuthViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SampleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SampleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SampleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sample, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SampleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sample, null, false, component);
    }

    public static SampleFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SampleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view was not inflated from fragment_sample.
        return (SampleFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_sample);
    }
}
