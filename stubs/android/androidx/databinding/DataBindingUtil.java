// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served here).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Inflates bound layouts and builds their bindings through the app's layout mapper (the data-binding
 * compiler would have generated a mapper holding it; here it is wired directly).
 */
public final class DataBindingUtil {
    /**
     * Only this one mapper is ever consulted, so collectDependencies is never read here, unlike
     * the library, which merges the mappers that collectDependencies lists.
     */
    private static final DataBinderMapper MAPPER = new app.binding.LayoutBinderMapper();

    private DataBindingUtil() {
    }

    /** No component is ever registered: the app declares no binding adapters of its own. */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        // The library returns whatever setDefaultComponent stored; this stub has no such setter,
        // so the result is always null.
        return null;
    }

    /**
     * Inflates layoutId. When it is attached to parent, LayoutInflater returns the parent, so the
     * binding is built from the children the inflation added.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        final int before = parent != null && attachToParent ? parent.getChildCount() : -1;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (before >= 0) {
            return bindAdded(bindingComponent, parent, before, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /** Sets the activity's content to layoutId and binds what was added to android.R.id.content. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(getDefaultComponent(), content, 0, layoutId);
    }

    /** The binding already attached to a bound layout's root, else a new one from the mapper. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return (T) MAPPER.getDataBinder(bindingComponent, root, layoutId);
    }

    /** Binds the views that parent gained from index first on: one root, or several. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(@Nullable DataBindingComponent component,
            ViewGroup parent, int first, int layoutId) {
        final View[] added = new View[parent.getChildCount() - first];
        for (int i = 0; i < added.length; i++) {
            added[i] = parent.getChildAt(first + i);
        }
        if (added.length == 1) {
            return bind(component, added[0], layoutId);
        }
        return (T) MAPPER.getDataBinder(component, added, layoutId);
    }
}
