/*
 * Binds the home screen layout's views to Java fields and holds a HomeViewModel variable, but
 * writes no model value into any view. The first constructor has mapBindings walk the inflated
 * tree into a 20-slot array, using sViewsWithIds to place each view with an id at its slot. The
 * second constructor casts those slots into the base class fields. mDirtyFlags is the shared
 * state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.home.dashboard.HomeViewModel;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutTop, 1);
        sViewsWithIds.put(R.id.imvProfile, 2);
        sViewsWithIds.put(R.id.flFilterImageProfile, 3);
        sViewsWithIds.put(R.id.imvMail, 4);
        sViewsWithIds.put(R.id.tvBadge, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.tvHomeMSP, 7);
        sViewsWithIds.put(R.id.tvBalance, 8);
        sViewsWithIds.put(R.id.btnScan, 9);
        sViewsWithIds.put(R.id.llWalletRefresh, 10);
        sViewsWithIds.put(R.id.tvTodayDate, 11);
        sViewsWithIds.put(R.id.imvRefresh, 12);
        sViewsWithIds.put(R.id.tvLastUpdated, 13);
        sViewsWithIds.put(R.id.chronometer, 14);
        sViewsWithIds.put(R.id.btnTelveRia, 15);
        sViewsWithIds.put(R.id.rvHomeTransaction, 16);
        sViewsWithIds.put(R.id.llNoTransaction, 17);
        sViewsWithIds.put(R.id.imageView5, 18);
        sViewsWithIds.put(R.id.tvLetStart, 19);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * replaces the value with 0x2.
     */
    public long mDirtyFlags = -1;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its view has in the layout and passed in the order of the
        // base constructor's parameters. For example, R.id.chronometer maps to 14, so bindings[14]
        // is cast to Chronometer, and a wrong type throws ClassCastException here. The 0 means no
        // observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Chronometer) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.layoutRoot.setTag(null);
        // Records this binding on the root view so that later bind calls on that view can find it.
        setRootTag(root);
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
                // Any non-zero value counts as pending. The lock keeps this write and the reset in
                // executeBindings from interleaving across threads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 is the viewModel variable, and a value of another type throws
            // ClassCastException here. Other ids return false without touching any state.
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind: no view value is computed or set.
            mDirtyFlags = 0;
        }
    }
}
