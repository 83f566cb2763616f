/*
 * Gives typed access to the views of R.layout.fragment_choose_services, which are a button and a
 * RecyclerView, and holds a bindable ChooseServicesViewModel slot. Callers get an instance from
 * one of the static inflate or bind factories, and the data binding library returns the concrete
 * subclass it maps to this layout. The view references are fixed once the object is constructed,
 * while the view model is attached later through setViewModel and read back through getViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.register.switchmap.ChooseServicesViewModel;

import com.garrovo.mspshop.R;

public abstract class ChooseServicesBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNext;

    @NonNull
    public final RecyclerView rvChooseServices;

    /**
     * Holds whatever setViewModel last stored and stays null until a view model is set.
     */
    @Bindable
    public ChooseServicesViewModel viewModel;

    /**
     * The views arrive already located by the subclass, which takes them out of its mapped
     * bindings array before calling this constructor.
     */
    public ChooseServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnNext
            , RecyclerView rvChooseServices
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.rvChooseServices = rvChooseServices;
    }

    public abstract void setViewModel(@Nullable ChooseServicesViewModel viewModel);

    @Nullable
    public ChooseServicesViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates under the given parent with the library's default component; when attachToRoot is
     * false the parent only supplies layout parameters.
     */
    @NonNull
    public static ChooseServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static ChooseServicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The non-deprecated overloads funnel into this method and the two below, passing
     * DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    @Deprecated
    public static ChooseServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChooseServicesBinding>inflateInternal(inflater, R.layout.fragment_choose_services, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ChooseServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChooseServicesBinding>inflateInternal(inflater, R.layout.fragment_choose_services, null, false, component);
    }

    @Deprecated
    public static ChooseServicesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChooseServicesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_choose_services);
    }
}
