package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // view id -> index in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imvImage, 1);
        viewsWithIds.put(R.id.tvNewMessage, 2);
        viewsWithIds.put(R.id.tvTitle, 3);
        viewsWithIds.put(R.id.tvDetail, 4);
        viewsWithIds.put(R.id.imvChevron, 5);
        viewsWithIds.put(R.id.viewDivider, 6);
    }
    /**
     * This starts at -1, so every bit is set and hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public ItemMessageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 7 counts the root at index 0 plus the six ids mapped above, which hold indices 1 to
        // 6. Adding a view id without raising this count puts its index outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not index order. Each index must
        // match the viewsWithIds entry for the view that field expects.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs last, after every field is assigned. invalidateAll then sets dirtyFlags to 1 and
        // calls requestRebind outside the lock.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // hasPendingBindings, invalidateAll and executeBindings all lock on this instance, so a flag
        // written on one thread is seen by the others.
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is declared here, so every variableId returns true and the value is
            // ignored.
            return variableSet;
    }
}
