/*
 * Connects the ten digit buttons of the change-passcode layout to ChangePasscodeViewModel. Each
 * button gets an ItemClickListener holding a position, and dispatchClick turns that position into
 * a one-character digit and posts it to whatever view model is set at that moment. The listeners
 * are created in the constructor and attached in executeBindings when bit 2 of the dirty flags is
 * set, which invalidateAll arranges. Setting a view model only marks bit 1 and never reattaches
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passcode.change.ChangePasscodeViewModel;
import app.ui.click.ItemClickListener;

import com.garrovo.mspshop.R;
import com.garrovo.mspshop.widget.passcode.PassCodeView;

/**
 * Binds the change-passcode layout. Each digit button reports its click back to dispatchClick with
 * a position number.
 */
public class ChangePasscodeBindingImpl extends ChangePasscodeBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * No included layouts, so mapBindings relies only on sViewsWithIds and the layout's tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids of views with no binding expression to their slot in the bindings array.
        // Slot 0 is the root, slots 1 to 11 are the tagged views, and these views take slots 12 to
        // 17.
        sViewsWithIds = new SparseIntArray();
        // These six are plain views with no binding expression. Only the tagged views in slots 1
        // to 11 have their tags cleared below.
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.tvEnterPasscode, 13);
        sViewsWithIds.put(R.id.tvMobileNo, 14);
        sViewsWithIds.put(R.id.passcodeView, 15);
        sViewsWithIds.put(R.id.flNumPad, 16);
        sViewsWithIds.put(R.id.btnDelete, 17);
    }

    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * Bit 1 marks a new view model and bit 2 marks a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ChangePasscodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must be one more than the highest slot used, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ChangePasscodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; with none, onFieldChange has nothing to track.
        // Every cast must match the view type in the layout, or construction fails with
        // ClassCastException. Slot 17, the delete button, goes to the superclass but gets no
        // listener from this binding.
        super(bindingComponent, root, 0

                , (ImageButton) bindings[17]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (Button) bindings[10]
                , (Button) bindings[11]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[16]
                , (ImageView) bindings[12]
                , (PassCodeView) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                );

        // Clears the tags the layout used to mark these views for binding, now that they have been
        // mapped to slots.
        this.btnDigit1.setTag(null);
        this.btnDigit2.setTag(null);
        this.btnDigit3.setTag(null);
        this.btnDigit4.setTag(null);
        this.btnDigit5.setTag(null);
        this.btnDigit6.setTag(null);
        this.btnDigit7.setTag(null);
        this.btnDigit8.setTag(null);
        this.btnDigit9.setTag(null);
        this.btnDigit0.setTag(null);
        this.flPasscodeDots.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        digit9Listener = new ItemClickListener(this, 9);
        // The listeners are built once per binding and kept in final fields, so every full rebind
        // reattaches the same objects. Example: tapping btnDigit0 reaches dispatchClick with
        // position 10, which posts "0".
        digit7Listener = new ItemClickListener(this, 7);
        digit5Listener = new ItemClickListener(this, 5);
        digit2Listener = new ItemClickListener(this, 2);
        digit0Listener = new ItemClickListener(this, 10);
        digit8Listener = new ItemClickListener(this, 8);
        digit6Listener = new ItemClickListener(this, 6);
        digit4Listener = new ItemClickListener(this, 4);
        digit3Listener = new ItemClickListener(this, 3);
        digit1Listener = new ItemClickListener(this, 1);

        // Sets bit 2, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void dispatchClick(int position, View view) {

        // Read once into a local so the null check and the call use the same reference.
        ChangePasscodeViewModel viewModel = this.mViewModel;
        // Clicks that arrive before a view model is set are dropped.
        if (viewModel == null) {
            return;
        }

        // positions 1-9 stand for their digit, 10 for zero
        String value = null;

        // Example: position 3 from btnDigit3's listener takes case 3 and sets value to "3". The
        // order of the cases does not matter because each one breaks.
        switch (position) {
            case 1:
                value = "1";
                break;
            case 3:
                value = "3";
                break;
            case 2:
                value = "2";
                break;
            case 4:
                value = "4";
                break;
            case 5:
                value = "5";
                break;
            case 6:
                value = "6";
                break;
            case 7:
                value = "7";
                break;
            case 8:
                value = "8";
                break;
            case 9:
                value = "9";
                break;
            case 10:
                value = "0";
                break;
            // Any other position leaves value null, so nothing is posted.
            default:
        }

        if (value != null) {
            // postNumber gets exactly one digit per tap.
            viewModel.postNumber(value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setViewModel
        // or invalidateAll until the next pass.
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
            // Replaces the flags rather than OR-ing into them, so a pending bit 1 is dropped.
            // executeBindings acts on bit 2 alone.
            mDirtyFlags = 2;
        }
        // Schedules the pass that attaches the listeners. The flag is set first so that
        // executeBindings sees bit 2.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable id 1 is the view model
        switch (variableId) {
            // A value of another type under id 1 fails the cast with ClassCastException. Null
            // passes and clears the model.
            case 1:
                setViewModel((ChangePasscodeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ChangePasscodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets only bit 1, so listeners are not rewired. They read this.viewModel when clicked
            // and reach the new model anyway.
            mDirtyFlags |= 1L;
        }
        // Id 1 matches the variable id used in setVariable, so callbacks registered on this
        // binding hear of the change.
        notifyPropertyChanged(1);
        // Requests a pass even though, with only bit 1 set, executeBindings just clears the flags.
        // Example: with flags at 0, setViewModel makes them 1; the pass reads 1, 1 & 2 is 0, so no
        // listener is touched.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so a change made while binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            // Example: a setViewModel that arrives during this pass ORs bit 1 into the zeroed
            // flags, so hasPendingBindings stays true and its own rebind request brings another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Right after construction the flags are 2, so the first pass sets all ten listeners.
        // Until that pass runs, the digit buttons have no listener.
        if ((dirtyFlags & 2) != 0) {
            this.btnDigit1.setOnClickListener(digit1Listener);
            this.btnDigit2.setOnClickListener(digit2Listener);
            this.btnDigit3.setOnClickListener(digit3Listener);
            this.btnDigit4.setOnClickListener(digit4Listener);
            this.btnDigit5.setOnClickListener(digit5Listener);
            this.btnDigit6.setOnClickListener(digit6Listener);
            this.btnDigit7.setOnClickListener(digit7Listener);
            this.btnDigit8.setOnClickListener(digit8Listener);
            this.btnDigit9.setOnClickListener(digit9Listener);
            this.btnDigit0.setOnClickListener(digit0Listener);
        }
    }

    // Listener Stub Implementations
    @Nullable
    public final View.OnClickListener digit9Listener;
    @Nullable
    public final View.OnClickListener digit7Listener;
    @Nullable
    public final View.OnClickListener digit5Listener;
    @Nullable
    public final View.OnClickListener digit2Listener;
    @Nullable
    public final View.OnClickListener digit0Listener;
    @Nullable
    public final View.OnClickListener digit8Listener;
    @Nullable
    public final View.OnClickListener digit6Listener;
    @Nullable
    public final View.OnClickListener digit4Listener;
    @Nullable
    public final View.OnClickListener digit3Listener;
    @Nullable
    public final View.OnClickListener digit1Listener;

}
