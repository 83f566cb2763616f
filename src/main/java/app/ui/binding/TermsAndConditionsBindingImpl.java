/*
 * Implements the terms-and-conditions binding. The constructor maps six ID'd views plus the root,
 * passes the six views to the parent, records this binding on the root and marks everything dirty.
 * Flag changes happen under the instance lock; invalidateAll requests a rebind, and
 * executeBindings only resets the flags, so the stored view model drives no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.register.terms.TermsAndConditionsViewModel;

import com.garrovo.mspshop.R;

public class TermsAndConditionsBindingImpl extends TermsAndConditionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here decide which bindings index each constructor cast reads; slot 0 is
        // kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubWelcome, 1);
        sViewsWithIds.put(R.id.tvTermsSubHeader, 2);
        sViewsWithIds.put(R.id.tvTermsTitle, 3);
        sViewsWithIds.put(R.id.tvTerms, 4);
        sViewsWithIds.put(R.id.btnDecline, 5);
        sViewsWithIds.put(R.id.btnAccept, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public TermsAndConditionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are needed: six mapped IDs plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TermsAndConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.btnAccept is at slot 6 in the table, so bindings[6] is cast to Button
        // and passed first as btnAccept.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it, and setRootTag lets the library
        // find this binding from the root view.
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
            // A nonzero value means pending; requestRebind later runs executeBindings, which sets
            // it back to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable id 1 is the view model
        switch (variableId) {
        case 1 :
            setViewModel((TermsAndConditionsViewModel) variable);
            return true;
        default:
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TermsAndConditionsViewModel viewModel) {
        // Only the reference is kept; no rebind follows.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, the local field count being 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
