/*
 * Builds the concrete binding for fragment_sample. The first constructor maps the layout into a
 * seven-slot array, and the second casts the slots into the superclass's view fields. Pending work
 * lives in mDirtyFlags, guarded by synchronized(this): setViewModel sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears the flags and, only when 0x2 is set, attaches the
 * single click listener to btnFirst. A click goes to dispatchClick, which calls refreshToken on
 * whatever model is stored at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.ui.click.ItemClickListener;
import app.ui.oauth.OAuthViewModel;

public class SampleFragmentBindingImpl extends SampleFragmentBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 6; slots 0 (root layout) and 1 (btnFirst) are not in
        // this map and are read from the inflated views' tags instead, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.btnOauth, 3);
        sViewsWithIds.put(R.id.btnPGP, 4);
        sViewsWithIds.put(R.id.btnTestPasscode, 5);
        sViewsWithIds.put(R.id.btnTestCreateProfile, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public long mDirtyFlags = -1L;

    public SampleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length and must exceed the highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SampleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in slot order: slot 5 becomes btnFourth and slot 6 becomes btnFifth.
        // All are Buttons, so a swap compiles unnoticed.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[2]
        );
        // Clears the tag that was read to locate btnFirst, so the view's tag no longer holds the
        // binding marker.
        this.btnFirst.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding itself is the click callback, with source id 1; dispatchClick ignores the id
        // because only one view has a listener.
        clickListener = new ItemClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost because
            // executeBindings tests only 0x2.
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
        // Variable id 1 is the view model; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setViewModel((OAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OAuthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 does not trigger any view update in executeBindings, yet clicks still use
            // the new model because dispatchClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed: the superclass was given a local field count of 0.
        return false;
    }

    @Override
    public final void dispatchClick(int sourceId , View callbackArg_0) {
        // Read once into a local so the null check and the call use the same reference; with no
        // model a click does nothing.
        OAuthViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshToken();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so flags set by another thread after this
        // point stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 2, so the listener is attached; after only setViewModel
        // they are 1 and btnFirst is left untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnFirst.setOnClickListener(clickListener);
        }
    }

}
