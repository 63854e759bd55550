/*
 * Builds the format fragment's binding from an inflated layout. mapBindings fills an eight-slot
 * array using the id table, and the private constructor casts each slot into the parent's fields
 * and tags the root. A dirty-flag word under the instance lock records whether a bind pass is
 * pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zgjsl.bofangq.R;

/**
 * Binding for the format fragment. It has no variables, so its only state is the dirty flag.
 */
public class FragmentFormatBindingImpl extends FragmentFormatBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots in layout order: ivRecord 1, tvMp4 2, tvAvi 3, tvMkv 4, tv3gp 5, tvMov 6, tvOne 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRecord, 1);
        sViewsWithIds.put(R.id.tvMp4, 2);
        sViewsWithIds.put(R.id.tvAvi, 3);
        sViewsWithIds.put(R.id.tvMkv, 4);
        sViewsWithIds.put(R.id.tv3gp, 5);
        sViewsWithIds.put(R.id.tvMov, 6);
        sViewsWithIds.put(R.id.tvOne, 7);
    }

    public FragmentFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = root slot plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Alphabetical order puts tv3gp (slot 5) second and tvMp4 (slot 2) sixth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with executeBindings so a pending flag is not lost.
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
        // There is no variable to match, so any id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false; nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag only, since there are no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
