/*
 * Wires the set-passcode keypad. mapBindings fills an 18-slot array, and the constructor hands the
 * views to FragmentSetPasscodeBinding and builds one ItemClickListener per digit. The first
 * executeBindings then attaches those listeners to btn0 to btn9. A click comes back to
 * dispatchClick with the digit as its source id and goes to whichever view model is set at that
 * moment. setViewModel raises a flag and requests a rebind, but executeBindings acts only on the
 * full-rebind flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.auth.passcode.PasscodeViewModel;
import app.ui.click.ItemClickListener;

/**
 * Binds fragment_set_passcode. The keypad is tagged like fragment_change_passcode: binding_1 is the
 * passcode container, binding_2 to binding_10 are keys 1 to 9 and binding_11 is key 0. Each key
 * click publishes its digit through viewModel.publishDigit.
 */
public class FragmentSetPasscodeBindingImpl extends FragmentSetPasscodeBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are taken by views without ids, so the id slots start at 12.
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.tvEnterPasscode, 13);
        sViewsWithIds.put(R.id.tvMobileNo, 14);
        sViewsWithIds.put(R.id.passcodeView, 15);
        sViewsWithIds.put(R.id.flNumPad, 16);
        sViewsWithIds.put(R.id.btnDelete, 17);
    }
    // views
    @NonNull
    public final View rootLayout;
    // listeners, indexed by digit
    @NonNull
    public final View.OnClickListener[] digitListeners = new View.OnClickListener[10];

    public FragmentSetPasscodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0, the eleven tagged views at 1 to 11 and the six ids at 12
        // to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentSetPasscodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btn0 is bindings[11] and btn1 is bindings[2], so key n from 1 to 9 sits in
        // slot n + 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[17]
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
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garrovo.mspshop.widget.passcode.PassCodeView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags on the eleven views found without ids; the six views found by id keep
        // theirs.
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
        this.passcodeContainer.setTag(null);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A listener's index equals its source id, so digitListeners[7] reports 7 to
        // dispatchClick.
        for (int digit = 0; digit < 10; digit++) {
            digitListeners[digit] = new ItemClickListener(this, digit);
        }
        // Field initializers have already run, so this replaces the all-ones start value with 0x2.
        // That makes the first pass attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, the only one executeBindings checks.
            mDirtyFlags = 0x2L;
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
            setViewModel((PasscodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasscodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings ignores 0x1, so no listener is set again. They still reach the new
            // model because dispatchClick reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1, the same id setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a flag raised during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; they read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btn0.setOnClickListener(digitListeners[0]);
            this.btn1.setOnClickListener(digitListeners[1]);
            this.btn2.setOnClickListener(digitListeners[2]);
            this.btn3.setOnClickListener(digitListeners[3]);
            this.btn4.setOnClickListener(digitListeners[4]);
            this.btn5.setOnClickListener(digitListeners[5]);
            this.btn6.setOnClickListener(digitListeners[6]);
            this.btn7.setOnClickListener(digitListeners[7]);
            this.btn8.setOnClickListener(digitListeners[8]);
            this.btn9.setOnClickListener(digitListeners[9]);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    // callback impls
    @Override
    public final void dispatchClick(int digit, View callbackArg_0) {
        // With no model the click is dropped.
        PasscodeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // For example, a tap on btn4 carries source id 4 and calls publishDigit("4").
            viewModel.publishDigit(String.valueOf(digit));
        }
    }
}
