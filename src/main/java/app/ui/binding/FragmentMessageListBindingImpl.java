/*
 * Keeps the message-list screen in step with MessageViewModel. The constructor collects seven
 * views through mapBindings and creates three ItemClickListener callbacks, then invalidateAll
 * schedules the first executeBindings. Changes arrive as bits in mDirtyFlags, raised by
 * setViewModel, by onFieldChange when the selectionMode LiveData changes, or by invalidateAll.
 * executeBindings takes and clears those bits under one lock before touching any view. Clicks come
 * back through dispatchClick with the source id given to each listener and go to the view model
 * current at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrovo.mspshop.R;

import app.list.mode.MessageViewModel;
import app.ui.click.ItemClickListener;

/**
 * Binds fragment_message_list. The selection bar (tag binding_3) is shown while
 * viewModel.selectionMode is true, and its three buttons (tags binding_4 to binding_6) ask the view
 * model to delete, mark read or mark unread the selected messages.
 */
public class FragmentMessageListBindingImpl extends FragmentMessageListBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views have ids. Slots 3 to 6 hold views without ids, which are kept in
        // the mboundView fields.
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.messageList, 2);
    }
    // views
    @NonNull
    public final View rootLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;

    public FragmentMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the two ids at 1 and 2, and the bound views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the observed viewModel.selectionMode.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate-all bit is set, but it falls inside executeBindings' 0x7 mask,
            // so both of its blocks run.
            mDirtyFlags = 0x4L;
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
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getSelectionMode on the new model and register its
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Reports property 1, the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to local field 0, the selectionMode LiveData registered in
        // executeBindings, raises bit 0x1. Returning true signals that a rebind is needed; any
        // other change returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit raised while the views are being
            // updated is kept for the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageViewModel viewModel = mViewModel;
        // 0x7: selectionMode (0x1), viewModel (0x2) or invalidate all (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> viewModelSelectionMode = null;
            if (viewModel != null) {
                viewModelSelectionMode = viewModel.getSelectionMode();
            }
            // Registering even a null LiveData replaces the previous registration, so swapping or
            // clearing the model stops updates from the old selectionMode.
            updateLiveDataRegistration(0, viewModelSelectionMode);
            // safeUnbox turns a null model, a null LiveData or a null value into false, so the bar
            // stays GONE until selectionMode holds true.
            boolean selectionMode = safeUnbox(viewModelSelectionMode != null ? viewModelSelectionMode.getValue() : null);
            this.mboundView3.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached on invalidate all only; they read mViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback1 to mCallback3 never change after construction, so setting them once on a
            // full rebind is enough.
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.selectionMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    // callback impls
    @Override
    public final void dispatchClick(int sourceId, View callbackArg_0) {
        // With no model every click is dropped.
        MessageViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // For example, a tap on mboundView5 arrives as sourceId 2 and calls onMarkReadClicked. Ids
        // outside 1 to 3 do nothing.
        switch (sourceId) {
            case 1:
                viewModel.onDeleteClicked();
                break;
            case 2:
                viewModel.onMarkReadClicked();
                break;
            case 3:
                viewModel.onMarkUnreadClicked();
                break;
        }
    }
}
