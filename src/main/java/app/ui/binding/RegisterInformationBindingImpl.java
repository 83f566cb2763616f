/*
 * Implements the register-information binding. The constructor maps all eighteen ID'd views plus
 * the root into a 19-slot array, then casts each slot into the parent's constructor. Dirty
 * tracking is a single long guarded by the instance lock: invalidateAll sets it and schedules a
 * rebind, and executeBindings resets it to 0 without pushing any view model data into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.switchmap.RegisterViewModel;

import com.garrovo.mspshop.R;

public class RegisterInformationBindingImpl extends RegisterInformationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ID names do not always match the field names: R.id.tgNRC fills tgNrc and
        // R.id.edt_city fills edtCity, so renaming an ID in the layout means changing this table
        // to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtShopName, 1);
        sViewsWithIds.put(R.id.edtEmail, 2);
        sViewsWithIds.put(R.id.edtPersonName, 3);
        sViewsWithIds.put(R.id.tgNRC, 4);
        sViewsWithIds.put(R.id.tgPassport, 5);
        sViewsWithIds.put(R.id.tgCompany, 6);
        sViewsWithIds.put(R.id.llTypeNrc, 7);
        sViewsWithIds.put(R.id.tvState, 8);
        sViewsWithIds.put(R.id.tvDistrict, 9);
        sViewsWithIds.put(R.id.tvN, 10);
        sViewsWithIds.put(R.id.edtLastNo, 11);
        sViewsWithIds.put(R.id.edtPassport, 12);
        sViewsWithIds.put(R.id.edtCompanyId, 13);
        sViewsWithIds.put(R.id.edtMobile, 14);
        sViewsWithIds.put(R.id.edtAddress, 15);
        sViewsWithIds.put(R.id.edt_city, 16);
        sViewsWithIds.put(R.id.edtPostcode, 17);
        sViewsWithIds.put(R.id.btnNext, 18);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Every bit is set at the start, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public RegisterInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are needed: 18 mapped IDs in slots 1 to 18, plus slot 0 for the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public RegisterInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in the static table. For example, R.id.edtAddress was
        // put at 15, so mapBindings stores that view in bindings[15], and it is passed second to
        // match the parent's edtAddress parameter.
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (AppCompatEditText) bindings[15]
            , (AppCompatEditText) bindings[16]
            , (AppCompatEditText) bindings[13]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[12]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[17]
            , (AppCompatEditText) bindings[1]
            , (LinearLayout) bindings[7]
            , (ToggleButton) bindings[6]
            , (ToggleButton) bindings[4]
            , (ToggleButton) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has used it; setRootTag then records this binding
        // on the root so the library can find it from the view.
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
            // Any nonzero value makes hasPendingBindings true; requestRebind then schedules
            // executeBindings, which clears the value.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable id 1 is the view model
        switch (variableId) {
        case 1 :
            // A non-null argument of any other type makes this cast throw ClassCastException.
            setViewModel((RegisterViewModel) variable);
            return true;
        default:
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // Stores only the reference; no flag is raised and no rebind is requested, so nothing in
        // the views changes as a result.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, because no view here takes a value from the view
        // model.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
