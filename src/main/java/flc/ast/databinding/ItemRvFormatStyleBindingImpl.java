/*
 * Binds one format-style row. The static table puts the tvFormat view in slot 1 of the array that
 * mapBindings fills, and the root layout takes slot 0. The only state is a dirty-flag word:
 * invalidateAll sets it and executeBindings clears it. The constructor must end with invalidateAll
 * so that one rebind is requested. No variable or observable field exists, so setting variables
 * and field changes alter nothing.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zgjsl.bofangq.R;

/**
 * Binding for the rv format style item. It has no variables, so its only state is the dirty flag.
 */
public class ItemRvFormatStyleBindingImpl extends ItemRvFormatStyleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only views that need a field are listed; mapBindings puts the root at slot 0, so the
        // array needs 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFormat, 1);
    }

    public ItemRvFormatStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemRvFormatStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be found from it later; the layout's own tag was
        // cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; any nonzero value means
                // bindings are pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so running bindings only clears the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
