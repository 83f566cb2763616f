/*
 * Implements the set-amount binding. mapBindings uses the id table to place the root and the three
 * input views into a four-slot array. The constructor passes them to the parent in the parent's
 * parameter order, then marks everything dirty. The dirty flag is read and written only under a
 * lock on this instance. setVariable accepts variable id 1 as the AmountViewModel and stores it
 * without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.qr.amount.AmountViewModel;

import com.garrovo.mspshop.R;

public class FragmentSetAmountBindingImpl extends FragmentSetAmountBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.edtAmount, 1);
        viewsWithIds.put(R.id.edtReference, 2);
        viewsWithIds.put(R.id.btnGenerateQr, 3);
    }
    public long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final FrameLayout rootLayout;

    public FragmentSetAmountBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root in slot 0, then edtAmount, edtReference and btnGenerateQr in slots
        // 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public FragmentSetAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 3 is the first view argument because the parent constructor lists
        // confirmButton first; slots 1 and 2 follow as the amount and reference fields.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (EditText) bindings[2]
            );
        // The root here is a FrameLayout; if the layout's top view were another type, this cast
        // would fail during construction.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, so the binding is complete before a rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings only checks for nonzero, so 0x2 reads the same as any other set
            // bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // After executeBindings clears dirtyFlags, hasPendingBindings returns false until
                // invalidateAll runs again.
                dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the parent was given a count of 0), so nothing here ever
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value for id 1 that is not an AmountViewModel throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setAmount((AmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // State Setters
    @Override
    public void setAmount(@androidx.annotation.Nullable AmountViewModel amount) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mAmount = amount;
    }
}
