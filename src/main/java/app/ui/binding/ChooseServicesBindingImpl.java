/*
 * Implements the choose-services binding. The two-argument constructor walks the view tree with
 * mapBindings, using the ID table built in the static block, and hands the views it finds to the
 * abstract parent. Dirty state is one flag word guarded by the instance lock: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.register.switchmap.ChooseServicesViewModel;

import com.garrovo.mspshop.R;

public class ChooseServicesBindingImpl extends ChooseServicesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry gives the bindings-array slot for a view ID, and slot 0 is left for the root,
        // which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvChooseServices, 1);
        sViewsWithIds.put(R.id.btnNext, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings clears it
     * to 0.
     */
    public long mDirtyFlags = -1L;
    public ChooseServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChooseServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then ties this binding to the root
        // view so the library can find it again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable id 1 is the view model
        switch (variableId) {
        case 1 :
            // The cast throws ClassCastException if an object of another type is passed under id
            // 1.
            setViewModel((ChooseServicesViewModel) variable);
            return true;
        default:
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChooseServicesViewModel viewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the superclass was given 0 local fields and so there are no observed
        // fields to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
