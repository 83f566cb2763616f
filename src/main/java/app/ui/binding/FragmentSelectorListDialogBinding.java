/*
 * A binding with no abstract base, for fragment_selector_list_dialog. inflate goes through
 * ViewDataBinding.inflateInternal, and the constructors map the root and the title into two slots,
 * exposing the title as tvTitle. Its rebind cycle only raises and clears mDirtyFlags, so
 * executeBindings never changes a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

/**
 * Binding for fragment_selector_list_dialog: the dialog's title. It has no variable; the list
 * (R.id.rvSelectorList) is looked up by the fragment itself.
 */
public class FragmentSelectorListDialogBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 1, read back as bindings[1] in the second constructor.
        sViewsWithIds.put(R.id.tvTitle, 1);
    }
    @NonNull
    public final TextView tvTitle;
    // views
    @NonNull
    public final View rootLayout;

    public FragmentSelectorListDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and tvTitle at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentSelectorListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Only the root's tag is cleared below; tvTitle keeps whatever tag the layout gave it.
        this.tvTitle = (TextView) bindings[1];
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Every id, known or not, is reported as accepted, and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout declares no variable
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This clears the pending flag without touching tvTitle or the root.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentSelectorListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentSelectorListDialogBinding>inflateInternal(inflater,
                R.layout.fragment_selector_list_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
