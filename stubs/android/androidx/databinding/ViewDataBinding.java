// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served here).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.garrovo.mspshop.R;

/**
 * Base of the app's bindings (app.ui.binding). It finds the layout's views (mapBindings), keeps the
 * binding on the root view, schedules executeBindings on the main thread after a change and
 * observes the LiveData the bindings read, with the lifecycle owner when one is set.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String TAG_PREFIX = "binding_";

    /**
     * Re-runs a rebind that found the root detached once the root is attached again.
     */
    private static final View.OnAttachStateChangeListener RUN_WHEN_ATTACHED =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    getBinding(v).rebindTask.run();
                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    private final DataBindingComponent component;
    private final View rootView;
    /**
     * Each SlotObserver is an inner object that holds its binding strongly, so an observed
     * LiveData keeps the binding reachable; the library's listeners reach their binding through
     * weak references.
     */
    private final SlotObserver[] observedLiveData;
    private final Handler mainHandler;
    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            if (!rootView.isAttachedToWindow()) {
                rootView.removeOnAttachStateChangeListener(RUN_WHEN_ATTACHED);
                rootView.addOnAttachStateChangeListener(RUN_WHEN_ATTACHED);
                return;
            }
            executePendingBindings();
        }
    };
    private boolean rebindPosted = false;
    private boolean executing;
    @Nullable
    private LifecycleOwner owner;
    @Nullable
    private LifecycleEventObserver startObserver;

    /**
     * Called first by every binding constructor, before the subclass's own fields exist, so it
     * calls nothing the subclass overrides.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        component = asComponent(bindingComponent);
        rootView = root;
        observedLiveData = new SlotObserver[localFieldCount];
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("A binding is built on a thread with a Looper (the main thread)");
        }
        mainHandler = new Handler(Looper.myLooper());
    }

    /** Placeholder type of the generated include tables; no layout of the app includes another. */
    public static class IncludedLayouts {
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    /**
     * LiveData read by the binding is observed with this owner, and pending bindings run when it
     * starts; while it is below STARTED, rebinds wait for that.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (owner != null) {
            owner.getLifecycle().removeObserver(startObserver);
        }
        owner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (startObserver == null) {
                startObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(startObserver);
        }
        for (SlotObserver listener : observedLiveData) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs executeBindings now if anything is dirty. */
    public void executePendingBindings() {
        // No rebind callbacks are told of this run, unlike the library, where a registered
        // OnRebindCallback can halt a rebind before executeBindings.
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Schedules one executePendingBindings on the main thread (coalesced). */
    protected void requestRebind() {
        if (owner != null) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                return; // the ON_START observer executes the pending bindings
            }
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        // A plain Handler post runs the rebind as the next main-thread message; the library posts
        // a Choreographer frame callback instead, so there the rebind waits for the next frame.
        mainHandler.post(rebindTask);
    }

    /**
     * Observes the LiveData in slot localFieldId (replacing what the slot held). A change calls
     * onFieldChange and rebinds. Returns false when the slot already held this LiveData.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        SlotObserver listener = observedLiveData[localFieldId];
        if (listener != null) {
            if (listener.liveData == observable) {
                return false;
            }
            listener.unregister();
            observedLiveData[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new SlotObserver(localFieldId, observable);
        observedLiveData[localFieldId] = listener;
        listener.setLifecycleOwner(owner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change reaches onFieldChange, including the value that LiveData.observe dispatches
        // at once during updateLiveDataRegistration when the LiveData already holds a value and
        // the owner is at least STARTED; the library ignores changes that arrive while it
        // registers, while this stub only coalesces the extra rebind.
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** The binding kept on a bound layout's root, or null. */
    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        // A tag of another type gives null here, whereas the library casts the tag and would
        // throw.
        if (view != null) {
            Object tag = view.getTag(R.id.dataBinding);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                asComponent(bindingComponent));
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(asComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent asComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("Not a DataBindingComponent: " + bindingComponent);
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Walks root and its descendants and returns the views a binding reads, by slot: the root's
     * "layout/..._N" tag gives slot N, a "binding_N" tag slot N, else the view's id looked up in
     * viewsWithIds. A filled slot is never overwritten, and a subtree that already has a binding
     * of its own is skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        // The includes and bindingComponent arguments are ignored, unlike the library, which uses
        // includes to bind included layouts into their slots.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, @Nullable SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isDigits(tag, underscoreIndex + 1)) {
                index = Integer.parseInt(tag.substring(underscoreIndex + 1));
            }
        } else if (tag != null && tag.startsWith(TAG_PREFIX) && isDigits(tag, TAG_PREFIX.length())) {
            index = Integer.parseInt(tag.substring(TAG_PREFIX.length()));
        }
        if (index < 0 && view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isDigits(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Observes one LiveData for one local field slot of the binding. */
    private class SlotObserver implements Observer<Object> {
        final int slot;
        final LiveData<?> liveData;
        @Nullable
        LifecycleOwner observingOwner;

        SlotObserver(int localFieldId, LiveData<?> target) {
            slot = localFieldId;
            liveData = target;
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(@Nullable LifecycleOwner owner) {
            if (observingOwner != null) {
                liveData.removeObserver(this);
            }
            observingOwner = owner;
            if (owner != null) {
                ((LiveData<Object>) liveData).observe(owner, this);
            }
        }

        void unregister() {
            liveData.removeObserver(this);
            observingOwner = null;
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(slot, liveData, 0);
        }
    }
}
