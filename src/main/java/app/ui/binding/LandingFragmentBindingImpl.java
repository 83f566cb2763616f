/*
 * Concrete binding for fragment_landing. The first constructor has mapBindings fill a 2-slot array
 * from the inflated tree: slot 0 is the root ConstraintLayout and slot 1 is the view with id
 * imageView2. The second constructor hands slot 1 to the base as its ImageView. mDirtyFlags holds
 * the pending state: invalidateAll sets it and asks for a rebind, executeBindings clears it
 * without writing any view, and hasPendingBindings tests it against zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.landing.CheckVersionViewModel;

public class LandingFragmentBindingImpl extends LandingFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 here must agree with both the array size of 2 given to mapBindings and the
        // bindings[1] cast below.
        sViewsWithIds.put(R.id.imageView2, 1);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public long mDirtyFlags = -1;

    public LandingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then records this
        // binding on the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty and schedules the first executeBindings.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 routes to setModel, and an object that is not a CheckVersionViewModel throws
            // ClassCastException. Any other id returns false.
            setModel((CheckVersionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CheckVersionViewModel model) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.model = model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
