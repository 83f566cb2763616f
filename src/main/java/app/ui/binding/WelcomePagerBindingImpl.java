/*
 * Binds the welcome pager layout using four slots filled by mapBindings. The root LinearLayout
 * sits in slot 0 and the image, title and description views in slots 1 to 3. A dirty-flag word
 * under the instance lock marks pending work. The constructor sets it and executeBindings clears
 * it without updating any view, and the stored view model is not read by any binding step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import welcome.pager.WelcomePagerViewModel;

public class WelcomePagerBindingImpl extends WelcomePagerBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrovo.mspshop.R.id.ivWelcomePager, 1);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.tvWelcomePagerTitle, 2);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.tvWelcomePagerDesc, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public WelcomePagerBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WelcomePagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (description) is passed before slot 2 (title) because the parent constructor
        // takes the description first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After this call, hasPendingBindings reports true until executeBindings runs.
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
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change; the local field count is 0, so no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

@Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 casts to WelcomePagerViewModel and throws ClassCastException for another type; any
        // other id returns false.
        if (1 == variableId) {
                setViewModel((WelcomePagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable WelcomePagerViewModel ViewModel) {
        // Only assigns the field; no flag is set and no rebind is requested.
        this.viewModel = ViewModel;
    }
}
