/*
 * Connects the welcome layout to its binding and turns clicks on three views into calls on a
 * WelcomeViewModel held as the presenter. Construction maps 15 slots, casts them into superclass
 * fields, and builds three ItemClickListener callbacks numbered 1 to 3. executeBindings attaches
 * them on a full rebind, and each click comes back to dispatchClick with its number. setPresenter
 * only stores the model and flags 0x1, so swapping the presenter changes which object handles
 * later clicks without rewiring any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.welcome.WelcomeViewModel;
import app.ui.click.ItemClickListener;

/**
 * Binds the welcome fragment layout and sends clicks on three views to the presenter through one
 * dispatch method keyed by a click source id.
 */
public class WelcomeFragmentBindingImpl extends WelcomeFragmentBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4–14 of the bindings array. Slots 0–3 are not listed, so they are
        // filled from layout tags; this is why the constructor later clears the tags on the root,
        // cardView, actionText and secondaryText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrovo.mspshop.R.id.lWelcomeTop, 4);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.tvWelcomeTo, 5);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.tvMSP, 6);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.tvBusiness, 7);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.ivLanguageIcon, 8);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.tvLanguageTitle, 9);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.frameLayout, 10);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.viewPager, 11);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.pageIndicatorView, 12);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.lWelcomeBottom, 13);
        sViewsWithIds.put(com.garrovo.mspshop.R.id.tvAppVersion, 14);
    }
    // 0x1: presenter changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the layout's top view, kept here and not in the superclass.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * executeBindings wires source 3 to actionText, 1 to cardView and 2 to secondaryText, and
     * dispatchClick switches on the same numbers.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback2;

    public WelcomeFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is the highest slot index used (14) plus one. Adding a slot above 14 means raising
        // this count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public WelcomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the superclass constructor, not slot order. A swapped TextView
        // index still compiles and wires the wrong view, while a wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.rd.PageIndicatorView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.secondaryText.setTag(null);
        // Records this binding on root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings, and true again after any
     * setPresenter or invalidateAll.
     */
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
        synchronized(this) {
                // Assigns instead of OR-ing, which drops a pending presenter bit 0x1.
                // executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (0 local fields), so nothing ever triggers a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Example: construction leaves 0x2, and a setPresenter before the first pass makes it 0x3.
        // This pass reads 0x3 and clears the field to 0, and 0x3 & 0x2 is non-zero, so the
        // listeners attach. A later setPresenter leaves only 0x1, and the next pass attaches
        // nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. A presenter change alone (0x1) rebinds
        // nothing, because dispatchClick reads the presenter when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners are attached even when no presenter is set. Such clicks reach
            // dispatchClick and are dropped there.
            this.cardView.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback3);
            this.secondaryText.setOnClickListener(mCallback2);
        }
    }

@Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. Every other id returns false.
        if (1 == variableId) {
                // A non-null variable of any other type throws ClassCastException here.
                setPresenter((WelcomeViewModel) variable);
        }
        else {
            // Any id other than 1 leaves the presenter unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable WelcomeViewModel Presenter) {
        // The presenter is stored before the flag update. The OR below keeps a pending 0x2, so the
        // first full pass still happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1, the presenter, has changed.
        notifyPropertyChanged(1);
        // Schedules the pass. With only 0x1 set, it writes no view.
        super.requestRebind();
    }
    @Override
    public final void dispatchClick(int _clickSourceId, android.view.View callbackArg0) {
        // The field is read once, so the null check and the call below use the same presenter.
        WelcomeViewModel presenter = this.mPresenter;
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);



        // Any number other than 1, 2 or 3 reaches default and does nothing.
        switch(_clickSourceId) {
            case 3: {
                // If no presenter is set, the click is dropped.
                if (presenterJavaLangObjectNull) {
                 presenter.onNextClick();
                }
                break;
            }
            case 1: {
                if (presenterJavaLangObjectNull) {
                 // Always passes cardView; the clicked view in callbackArg0 is not used.
                 presenter.onLanguageClick(this.cardView);
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                 presenter.onFinishClick();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
