/*
 * Concrete binding for the message detail layout. A static table assigns each named view a slot,
 * and the library fills a nine-slot array from the root view. The constructor hands slots 1 to 8
 * to the parent's fields and keeps slot 0 as the root LinearLayout. One dirty-flag word, read and
 * written under the instance lock, tracks pending work: invalidateAll sets it during construction
 * and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.messages.detail.MessageDetailViewModel;

public class MessageDetailBindingImpl extends MessageDetailBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The values are indexes into the array built by mapBindings; slot 0 is reserved for the
        // root, which is why the array holds nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrovo.mspshop.R.id.appBar, 1);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.btnBack, 2);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.tvNavBarTitle, 3);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.btnRead, 4);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.btnDelete, 5);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.wvMessageDetail, 6);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.btnPrevious, 7);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.btnNext, 8);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public MessageDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken in the parent's parameter order, not slot order: btnDelete comes from
        // slot 5 and btnNext from slot 8 as the third and fourth view arguments. A local field
        // count of 0 matches onFieldChange never handling a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.webkit.WebView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding, after the root layout's own tag was cleared just
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x2, then asks the base class to schedule executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

@Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, and an object that is not a MessageDetailViewModel throws
        // ClassCastException there. Any other id stores nothing and returns false.
        if (1 == variableId) {
                setViewModel((MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MessageDetailViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested, so the views are
        // not refreshed here.
        this.viewModel = ViewModel;
    }
}
