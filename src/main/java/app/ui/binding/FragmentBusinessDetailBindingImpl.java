/*
 * Concrete binding for the business detail layout. It locates the layout's views through a table
 * that maps view ids to array slots, hands them to the parent constructor and keeps the root
 * LinearLayout. executeBindings reads nothing from the model and only clears the dirty flags, and
 * setViewModel only stores the model. Rebinds are still requested: the constructor calls
 * invalidateAll, which marks the binding dirty and asks the base class to schedule
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrovo.mspshop.R;

import app.config.field.ShopProfileViewModel;

public class FragmentBusinessDetailBindingImpl extends FragmentBusinessDetailBinding  {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array, using slots 1 to 34. Slot 0
     * holds the root layout, which is found without this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imvCover, 1);
        sViewsWithIds.put(R.id.flFilterImageCover, 2);
        sViewsWithIds.put(R.id.ivCameraCover, 3);
        sViewsWithIds.put(R.id.tvWaiting, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.imvProfile, 6);
        sViewsWithIds.put(R.id.flFilterImageProfile, 7);
        sViewsWithIds.put(R.id.edtShopName, 8);
        sViewsWithIds.put(R.id.tvCategory, 9);
        sViewsWithIds.put(R.id.imvEditCategory, 10);
        sViewsWithIds.put(R.id.tvWaiting2, 11);
        sViewsWithIds.put(R.id.llMerchantId, 12);
        sViewsWithIds.put(R.id.tvMerchantId, 13);
        sViewsWithIds.put(R.id.llDescription, 14);
        sViewsWithIds.put(R.id.edtShopDetail, 15);
        sViewsWithIds.put(R.id.llWorkingDays, 16);
        sViewsWithIds.put(R.id.tgMon, 17);
        sViewsWithIds.put(R.id.tgTue, 18);
        sViewsWithIds.put(R.id.tgWed, 19);
        sViewsWithIds.put(R.id.tgThu, 20);
        sViewsWithIds.put(R.id.tgFri, 21);
        sViewsWithIds.put(R.id.tgSat, 22);
        sViewsWithIds.put(R.id.tgSun, 23);
        sViewsWithIds.put(R.id.edtOpenWork, 24);
        sViewsWithIds.put(R.id.edtCloseWork, 25);
        sViewsWithIds.put(R.id.llContact, 26);
        sViewsWithIds.put(R.id.edtFacebook, 27);
        sViewsWithIds.put(R.id.edtLine, 28);
        sViewsWithIds.put(R.id.edtInstagram, 29);
        sViewsWithIds.put(R.id.edtPhone, 30);
        sViewsWithIds.put(R.id.llLocation, 31);
        sViewsWithIds.put(R.id.mapView, 32);
        sViewsWithIds.put(R.id.flMap, 33);
        sViewsWithIds.put(R.id.btnNext, 34);
    }
    /**
     * The layout's outermost LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks the view tree under root and fills an array of 35 slots, indices 0 to 34.
     * The second constructor unpacks that array by position.
     */
    public FragmentBusinessDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public FragmentBusinessDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, which matches onFieldChange always returning
        // false. Each cast must match both the slot number in sViewsWithIds and the parent
        // constructor's parameter order. For example, btnNext is registered at 34 and is the first
        // view argument, so it is read from bindings[34].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.fragment.app.FragmentContainerView) bindings[32]
            , (android.widget.ToggleButton) bindings[21]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.ToggleButton) bindings[22]
            , (android.widget.ToggleButton) bindings[23]
            , (android.widget.ToggleButton) bindings[20]
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.ToggleButton) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the view has been captured. setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. invalidateAll replaces
        // that with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Requested outside the lock. The base class schedules executeBindings, which clears the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, because invalidateAll
            // leaves a flag set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((ShopProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopProfileViewModel ViewModel) {
        // Only stores the model. No dirty flag is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending state so hasPendingBindings returns false. There are no views to
        // update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
