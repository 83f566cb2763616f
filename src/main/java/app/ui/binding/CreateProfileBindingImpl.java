/*
 * Maps seven views of the shop profile layout into the fields of CreateProfileBinding and keeps a
 * ShopProfileViewModel in the superclass field. No view reads the model, and executeBindings only
 * clears the dirty flags. After construction the binding therefore never writes to the layout; its
 * flags only report whether a pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.config.field.ShopProfileViewModel;

/**
 * Binds the shop profile layout to the views declared by CreateProfileBinding. It uses the same
 * slot scheme as the send-money binding.
 */
public class CreateProfileBindingImpl extends CreateProfileBinding {

    /**
     * Null because the layout includes no other layouts. It is assigned in the static block
     * together with sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * All bits are set at first, so a pass counts as pending from the start. invalidateAll in the
     * constructor then narrows the flags to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 7 hold the mapped views. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.imvProfile, 2);
        sViewsWithIds.put(R.id.tvChooseImage, 3);
        sViewsWithIds.put(R.id.tvImageUpdated, 4);
        sViewsWithIds.put(R.id.tvBusiness, 5);
        sViewsWithIds.put(R.id.edtShopName, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }

    public CreateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped views. This count must grow with every new id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CreateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order (7, 6, 2, ...). Each cast must match the
        // declared view type, or construction fails.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (AppCompatEditText) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root. setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, although that pass changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, so any earlier bits are dropped.
            // The value only needs to be nonzero to count as pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 sets the view model. Other ids return false.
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
        // Stores the model only: no flag is set, no rebind is requested and no callback is
        // notified.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
