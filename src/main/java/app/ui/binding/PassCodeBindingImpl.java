/*
 * Wires the ten digit buttons of the passcode screen to a LoginViewModel. The constructor maps 25
 * view slots, clears the layout tags on the tagged views, creates one ItemClickListener per digit
 * and marks the binding dirty. The first executeBindings pass attaches those listeners. Later taps
 * reach dispatchClick with the listener's source id, which selects the digit passed to enterDigit
 * on whatever model is set at that moment. setViewModel can be called before or after the
 * listeners are attached, because the model is read on each tap rather than captured.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrovo.mspshop.R;

import app.auth.flow.LoginViewModel;
import app.ui.click.ItemClickListener;

public class PassCodeBindingImpl extends PassCodeBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * This screen has no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 24 are views found by resource id. Slots 0 to 11 hold the root and the views
     * found through their layout tags, and these are the views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.tvEnterPasscode, 13);
        sViewsWithIds.put(R.id.llCustom1, 14);
        sViewsWithIds.put(R.id.tvCustom1, 15);
        sViewsWithIds.put(R.id.tvCustom2, 16);
        sViewsWithIds.put(R.id.tvCustom3, 17);
        sViewsWithIds.put(R.id.passcodeView, 18);
        sViewsWithIds.put(R.id.flNumPad, 19);
        sViewsWithIds.put(R.id.layoutFingerPrint, 20);
        sViewsWithIds.put(R.id.btnDelete, 21);
        sViewsWithIds.put(R.id.llPasscodeMarginError, 22);
        sViewsWithIds.put(R.id.tvError, 23);
        sViewsWithIds.put(R.id.tvForgot, 24);
    }
    /**
     * Outermost ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One click listener per digit button, each named after its digit. mCallback0 is the one
     * created with source id 10 rather than 0.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings fills 25 slots, indices 0 to 24, which covers the highest id registered in
     * sViewsWithIds.
     */
    public PassCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public PassCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked. The casts must line up with the parent constructor's
        // parameter order. The Buttons are read positionally as bindings[11] and then bindings[2]
        // to bindings[10], so reordering either side would hand a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garrovo.mspshop.widget.passcode.PassCodeView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // The ten digit buttons, the root and passcodeContainer were located through their layout
        // tags. Clearing each tag after capture leaves those views without the binding tag.
        this.btn0.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.btn4.setTag(null);
        this.btn5.setTag(null);
        this.btn6.setTag(null);
        this.btn7.setTag(null);
        this.btn8.setTag(null);
        this.btn9.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passcodeContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Each listener gets this binding as its callback and a source id that dispatchClick
        // switches on. Ids 1 to 9 equal the digit, while digit 0 uses id 10. So a tap handled by
        // mCallback0 reaches case 10 and calls enterDigit("0").
        mCallback1 = new ItemClickListener(this, 1);
        mCallback9 = new ItemClickListener(this, 9);
        mCallback7 = new ItemClickListener(this, 7);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback0 = new ItemClickListener(this, 10);
        mCallback8 = new ItemClickListener(this, 8);
        mCallback6 = new ItemClickListener(this, 6);
        mCallback2 = new ItemClickListener(this, 2);
        // Runs after every listener has been created, so the rebind it requests attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting exactly 0x2 drops any earlier flags, including 0x1, and forces the
        // listener-attachment branch on the next executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either flag is set, that is, until executeBindings has taken and
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 1 return false. A value of the wrong type for id 1 fails with a
        // ClassCastException in the cast below.
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Besides storing the model, this marks the binding dirty with 0x1, notifies property id 1 and
     * requests a rebind. Example: after the first pass has attached the listeners,
     * setViewModel(model) leaves the flags at 0x1. The next executeBindings clears them and skips
     * the 0x2 branch, so the listeners are not reattached. The next tap still uses model, because
     * dispatchClick reads mViewModel at tap time.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, then acted on outside it. A flag set
        // while the views are being updated therefore stays set for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener attachment runs only when 0x2 is set, which happens at construction and on each
        // invalidateAll. A pass triggered only by setViewModel does no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btn0.setOnClickListener(mCallback0);
            this.btn1.setOnClickListener(mCallback1);
            this.btn2.setOnClickListener(mCallback2);
            this.btn3.setOnClickListener(mCallback3);
            this.btn4.setOnClickListener(mCallback4);
            this.btn5.setOnClickListener(mCallback5);
            this.btn6.setOnClickListener(mCallback6);
            this.btn7.setOnClickListener(mCallback7);
            this.btn8.setOnClickListener(mCallback8);
            this.btn9.setOnClickListener(mCallback9);
        }
    }
    // 0x1: view model changed, 0x2: key listeners still to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Receives the source id given to a listener at construction. Each case copies mViewModel into
     * a local and does nothing when it is null, so taps made before a model is set are dropped. An
     * id with no case, such as 0, leaves the switch with no effect.
     */
    @Override
    public final void dispatchClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("1");
                }
                break;
            }
            case 9: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("9");
                }
                break;
            }
            case 7: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("7");
                }
                break;
            }
            case 5: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("5");
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("3");
                }
                break;
            }
            case 4: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("4");
                }
                break;
            }
            // Source id 10 stands for the 0 key, because mCallback0 is built with 10.
            case 10: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("0");
                }
                break;
            }
            case 8: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("8");
                }
                break;
            }
            case 6: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("6");
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.enterDigit("2");
                }
                break;
            }
        }
    }
}
