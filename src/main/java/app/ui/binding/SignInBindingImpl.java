/*
 * Connects fragment_sign_in to a VerifyMobileViewModel in both directions. The shared state is the
 * dirtyFlags bit mask, guarded by synchronized(this). setViewModel, invalidateAll and the three
 * LiveData change handlers set bits. executeBindings takes and clears the mask, re-reads only the
 * LiveData whose bits are set, and writes the values into cbSave, edtMobileNumber and btnNext.
 * Clicks on four views reach dispatchClick through ItemClickListener ids and call view model
 * methods. The inverse listeners copy user edits into the model's MutableLiveData, which then
 * flows back through onFieldChange into the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrovo.mspshop.R;

import app.ui.click.ItemClickListener;
import app.ui.signin.VerifyMobileViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds fragment_sign_in. Values and click listeners flow to the views in executeBindings(). The check box and
 * the password field write back to the view model through the two change handlers at the end.
 */
public class SignInBindingImpl extends SignInBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag. imageView6, linearLayout and
     * linearLayout2 land in slots 7, 8 and 9, which the constructor passes on as imvLogo,
     * layoutForm and layoutButtons.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public SignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 6 are the tagged views with bound values or listeners,
        // and 7 to 9 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per observed LiveData: 0 is checkedState, 1 is passwordText and 2 is
        // buttonEnabled. These match the cases in onFieldChange and the indices passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the tagged views. The id-located views
        // in slots 7 to 9 are not touched.
        this.btnNext.setTag(null);
        this.cbSave.setTag(null);
        this.edtMobileNumber.setTag(null);
        this.imvBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRegister.setTag(null);
        this.tvTerms.setTag(null);
        // Stores this binding on the root view, so a later lookup of that root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback2 = new ItemClickListener(this, 2);
        // Invalidate all (if any) of the view's bindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start value, counts as pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit 0x10. Every mask tested in executeBindings() contains it, so all
            // values are refreshed and all listeners attached.
            dirtyFlags = 0x10L;
        }
        // Schedules a pass instead of running executeBindings directly.
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkedState
        flag 1 (0x2L): viewModel.passwordText
        flag 2 (0x4L): viewModel.buttonEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the id setViewModel reports through notifyPropertyChanged. Any other id returns
        // false, so the caller knows the variable was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((VerifyMobileViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyMobileViewModel ViewModel) {
        // The model is stored before the bit is set, so a pass that sees 0x8 also sees the new
        // model. A null model makes the next pass drop every LiveData registration and apply
        // false, null text and false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings() re-read all three LiveData from the new model, because each read
            // mask (0x19, 0x1a, 0x1c) contains it.
            dirtyFlags |= 0x8L;
        }
        // Notifies property id 1 to outside observers, then schedules the pass that re-reads the
        // LiveData.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePasswordText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeButtonEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedState(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCheckedState, int fieldId) {
        // LiveData observers report fieldId 0. Any emission of getRememberNumber's LiveData
        // therefore marks bit 0x1 and returns true, which makes the library request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordText(androidx.lifecycle.MutableLiveData<String> ViewModelPasswordText, int fieldId) {
        // Same pattern for getMobileNumber's LiveData, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(androidx.lifecycle.MutableLiveData<Boolean> ViewModelButtonEnabled, int fieldId) {
        // Same pattern for getNextEnabled's LiveData, using bit 0x4; the next pass then calls
        // btnNext.setEnabled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the mask in one locked step. A change that arrives during the pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each default is written to a view only under the same mask that computes it, so it never
        // overwrites a view whose value was not recomputed.
        boolean viewModelCheckedStateGetValue = false;
        boolean viewModelButtonEnabledGetValue = false;
        java.lang.String viewModelPasswordTextGetValue = null;
        VerifyMobileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the remember LiveData emitted, dirtyFlags is 0x1. 0x1 & 0x19 is
            // nonzero, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only cbSave is re-read and
            // set. After setViewModel sets 0x8, all three masks match.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<java.lang.Boolean> viewModelCheckedState = null;
                    if (viewModel != null) {
                        // read viewModel.checkedState
                        viewModelCheckedState = viewModel.getRememberNumber();
                    }
                    // Registers local field 0 on the LiveData just read and drops the observer on
                    // any older one. With a null model it passes null and observation stops.
                    updateLiveDataRegistration(0, viewModelCheckedState);

                    // a missing value counts as false
                    viewModelCheckedStateGetValue = ViewDataBinding.safeUnbox(viewModelCheckedState != null ? viewModelCheckedState.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<java.lang.String> viewModelPasswordText = null;
                    if (viewModel != null) {
                        // read viewModel.passwordText
                        viewModelPasswordText = viewModel.getMobileNumber();
                    }
                    updateLiveDataRegistration(1, viewModelPasswordText);


                    // With no model or no LiveData the text stays null, and that null is what
                    // setText receives.
                    if (viewModelPasswordText != null) {
                        viewModelPasswordTextGetValue = viewModelPasswordText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getNextEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelButtonEnabled);

                    // a missing value counts as false
                    viewModelButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnNext.setEnabled(viewModelButtonEnabledGetValue);
        }
        // Bit 0x10 is set only by invalidateAll, so listeners and watchers are attached once per
        // full invalidation. A new model needs no re-attach, because dispatchClick and the inverse
        // listeners read mViewModel when they run.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnNext.setOnClickListener(mCallback2);
            // No plain OnCheckedChangeListener is set; the adapter calls
            // mboundView3androidCheckedAttrChanged whenever the box's checked state changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSave, null, mboundView3androidCheckedAttrChanged);
            // The three nulls leave out the before-, on- and after-change callbacks, so only the
            // inverse listener runs on text edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtMobileNumber, null, null, null, mboundView2androidTextAttrChanged);
            this.imvBack.setOnClickListener(mCallback1);
            this.tvRegister.setOnClickListener(mCallback3);
            this.tvTerms.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A user tap on cbSave comes back here with the same value, by way of the inverse
            // listener, the LiveData and bit 0x1.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSave, viewModelCheckedStateGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMobileNumber, viewModelPasswordTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void dispatchClick(int sourceId, android.view.View callbackArg_0) {
        // Read at click time, so a model set later is used without re-attaching listeners. With no
        // model, every click is ignored.
        VerifyMobileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // An id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }

                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinueClicked();
                }

                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRetryClicked();
                }

                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSkipClicked();
                }

                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies cbSave's checked state into getRememberNumber's LiveData, held here as a
        // MutableLiveData so it can be written. If the model or that LiveData is null, the change
        // is dropped and the box keeps its own state.
        @Override
        public void onChange() {
            // cbRemember.isChecked()
            boolean viewModelCheckedStateJavaLangObjectBooleanCbRememberIsChecked = false;
            VerifyMobileViewModel viewModel = mViewModel;
            // viewModel.checkedState
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckedState = null;
            // viewModel.checkedState != null
            boolean viewModelCheckedStateJavaLangObjectNull = false;
            java.lang.Boolean viewModelCheckedStateGetValue = null;



            viewModelCheckedStateJavaLangObjectBooleanCbRememberIsChecked = cbSave.isChecked();
            // viewModel != null
            viewModelCheckedStateJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCheckedStateJavaLangObjectNull) {


                // viewModel.checkedState
                viewModelCheckedState = viewModel.getRememberNumber();
                // viewModel.checkedState != null
                viewModelCheckedStateJavaLangObjectNull = (viewModelCheckedState) != (null);
                if (viewModelCheckedStateJavaLangObjectNull) {




                    viewModelCheckedStateGetValue = viewModelCheckedStateJavaLangObjectBooleanCbRememberIsChecked;
                    // setValue notifies the registered observer, so this write leads through
                    // onChangeCheckedState to a pass that sets the box to the value it already
                    // shows.
                    viewModelCheckedState.setValue(viewModelCheckedStateGetValue);
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the text field: the current text of edtMobileNumber goes into
        // getMobileNumber's LiveData, and is dropped when the model or that LiveData is null.
        @Override
        public void onChange() {
            // text of etPassword
            java.lang.String viewModelPasswordTextJavaLangObjectFAppendStringEtPassword = null;
            VerifyMobileViewModel viewModel = mViewModel;
            // viewModel.passwordText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordText = null;
            // viewModel.passwordText != null
            boolean viewModelPasswordTextJavaLangObjectNull = false;
            java.lang.String viewModelPasswordTextGetValue = null;



            viewModelPasswordTextJavaLangObjectFAppendStringEtPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtMobileNumber);
            // viewModel != null
            viewModelPasswordTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordTextJavaLangObjectNull) {


                // viewModel.passwordText
                viewModelPasswordText = viewModel.getMobileNumber();
                // viewModel.passwordText != null
                viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                if (viewModelPasswordTextJavaLangObjectNull) {




                    viewModelPasswordTextGetValue = viewModelPasswordTextJavaLangObjectFAppendStringEtPassword;
                    // The write marks bit 0x2 through onChangePasswordText, so the next pass calls
                    // setText with the text the field already holds.
                    viewModelPasswordText.setValue(viewModelPasswordTextGetValue);
                }
            }
        }
    };
}
