/*
 * Maps the home layout's root and bottom navigation into fields and keeps a WalletDetailViewModel
 * that no expression reads. The dirty flags only feed hasPendingBindings: invalidateAll sets them
 * and requests a rebind, and executeBindings clears them without writing to any view. This binding
 * therefore never changes the layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.home.dashboard.WalletDetailViewModel;

/**
 * Binding for activity_home, made by DataBindingUtil.setContentView: the bottom navigation and
 * the activity's wallet view model. The fragment host (R.id.container) is not bound.
 */
public class ActivityHomeBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The bottom navigation has no expression, so its id maps to slot 1.
        sViewsWithIds.put(R.id.bottom_navigation, 1);
    }
    @NonNull
    public final BottomNavigationView bottomNavigation;
    // views
    @NonNull
    public final View rootLayout;

    @Bindable
    public WalletDetailViewModel mViewModel;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus the bottom navigation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.bottomNavigation = (BottomNavigationView) bindings[1];
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        // After the root's tag is cleared, setRootTag links this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public WalletDetailViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable WalletDetailViewModel ViewModel) {
        // Only stores the model: no view of this layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones start value with bit 2 alone, which still counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((WalletDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here, so clearing the flags is all a pass does. hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
