/*
 * Concrete binding for the scan amount layout. mapBindings fills a 4-slot array from tagged views,
 * and the base constructor receives the button, edit text and title from it. A dirty-flag word
 * tracks whether a rebind is pending. The constructor ends with invalidateAll, which sets flag 0x2
 * and schedules a rebind. executeBindings only resets the flags, so the presenter never writes to
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

public class ScanReqAmountFragmentBindingImpl extends ScanReqAmountFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView9, 1);
        sViewsWithIds.put(R.id.edtReqAmount, 2);
        sViewsWithIds.put(R.id.btnScanQrCode, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ScanReqAmountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ScanReqAmountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag has already been read by mapBindings, so it is cleared before setRootTag
        // records this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidate target binding to trigger changes
        invalidateAll();
    }
    /**
     * Starts at -1 so every bit reads as pending. invalidateAll then narrows it to 2 and
     * executeBindings to 0; hasPendingBindings tests that value under the same lock.
     */
    public long mDirtyFlags = -1L;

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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so every change is
        // ignored.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false without side effects.
        if (1 == variableId) {
            setPresenter((app.qr.transfer.amount.ScanReqAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setPresenter(@Nullable app.qr.transfer.amount.ScanReqAmountViewModel Presenter) {
        this.mPresenter = Presenter;
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
