/*
 * Declares the typed binding for the fragment_landing layout: one ImageView field and a bindable
 * CheckVersionViewModel, with static factories that inflate or bind that layout. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_landing. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), and a concrete subclass
 * supplies setModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.landing.CheckVersionViewModel;

public abstract class LandingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @Bindable
    public CheckVersionViewModel model;

    public LandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setModel(@Nullable CheckVersionViewModel model);

    @Nullable
    public CheckVersionViewModel getModel() {
        return model;
    }

    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the deprecated two-argument overload, so the inflated view has no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.fragment_landing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the layout's root are not applied, and the
        // caller must add the returned root view to a hierarchy itself.
        return inflateInternal(inflater, R.layout.fragment_landing, null, false, bindingComponent);
    }

    public static LandingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Asks the data binding library for the binding of view as fragment_landing and casts it
        // to this type.
        return (LandingFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_landing);
    }
}
