/*
 * Connects the forgot-passcode layout to the fields its superclass declares. The public
 * constructor has mapBindings collect the root and the eleven id-tagged views into a 12-slot
 * array. The second constructor then casts each slot to the type its superclass parameter expects.
 * The rebind cycle only keeps track of whether a pass is pending: invalidateAll raises dirtyFlags,
 * hasPendingBindings reports it, and executeBindings clears it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.id.mapping.NrcViewModel;

/**
 * Holds the identity form's views and an NrcViewModel. Views are found once at construction, and
 * executeBindings writes nothing to them.
 */
public class ForgotPasscodeFragmentBindingImpl extends ForgotPasscodeFragmentBinding {

    /**
     * A null value means mapBindings has no included sub-layouts to resolve for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 11. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is an index into the bindings array read by the second constructor. For
        // example, R.id.btnNext maps to 11, so bindings[11] is cast to Button.
        sViewsWithIds.put(R.id.tvForgotDetail, 1);
        sViewsWithIds.put(R.id.tgNRC, 2);
        sViewsWithIds.put(R.id.tgPassport, 3);
        sViewsWithIds.put(R.id.llTypeNrc, 4);
        sViewsWithIds.put(R.id.tvState, 5);
        sViewsWithIds.put(R.id.tvDistrict, 6);
        sViewsWithIds.put(R.id.tvN, 7);
        sViewsWithIds.put(R.id.edtLastNo, 8);
        sViewsWithIds.put(R.id.edtPassport, 9);
        sViewsWithIds.put(R.id.edtMobile, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // non-zero while a rebind is pending
    public long dirtyFlags = -1;
    public ForgotPasscodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the root plus the 11 ids above. This count must grow whenever an id
        // is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ForgotPasscodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds and the superclass parameter order. Several
        // arguments share a type, so a swapped index still compiles.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ToggleButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root's tag is only needed while mapBindings finds the views, so it is cleared here.
        // setRootTag then links the root view back to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets a non-zero flag so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The long flag is written and read only under this lock.
        synchronized(this) {
                // Any non-zero value works here, because executeBindings clears every bit at once.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings hold, so
            // a value set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts as success and is turned to false only when the id is unknown.
        boolean variableSet = true;
        // Ids other than 1 return false. A value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((NrcViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NrcViewModel ViewModel) {
        // This stores the reference only. No rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so there is no observable whose
        // changes could be reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After the first pass this makes hasPendingBindings false until invalidateAll runs
            // again.
            this.dirtyFlags = 0;
        }
    }
}
