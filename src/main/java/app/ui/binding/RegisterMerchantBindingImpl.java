/*
 * Implements the merchant registration binding. The constructor maps the view tree into a ten-slot
 * array using the id table, reorders those slots into the alphabetical parameter list of the base
 * constructor, and then forces a rebind. Dirty tracking uses mDirtyFlags under this object's lock;
 * since no expressions are bound, executeBindings just resets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.profile.MerchantProfileViewModel;

import com.garrovo.mspshop.R;

public class RegisterMerchantBindingImpl extends RegisterMerchantBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 9 in the order listed: shop name, legal name, email, company id, address,
        // street, city, postcode, button. Slot 0 is the root, which is why the array is sized 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtShopName, 1);
        sViewsWithIds.put(R.id.edtShopLegalName, 2);
        sViewsWithIds.put(R.id.edtEmail, 3);
        sViewsWithIds.put(R.id.edtCompanyId, 4);
        sViewsWithIds.put(R.id.edtAddress, 5);
        sViewsWithIds.put(R.id.edtStreet, 6);
        // The city box has the id edt_city, unlike its neighbours, but it still fills edtCity
        // through slot 7.
        sViewsWithIds.put(R.id.edt_city, 7);
        sViewsWithIds.put(R.id.edtPostcode, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public RegisterMerchantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RegisterMerchantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: edtAddress, second in the parameter list, takes bindings[5], the slot of
        // R.id.edtAddress, and edtCity takes bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings reports
        // true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the variable id under which the view model is bound
        if (1 == variableId) {
            setViewModel((MerchantProfileViewModel) variable);
        }
        else {
            // Ids other than 1 are left untouched and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MerchantProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
