/*
 * Builds the home fragment's binding. The id table lets mapBindings drop each view into a slot of
 * an eight-slot array, and the private constructor reorders those slots into the parent's
 * parameters and tags the root with this binding. Its only state is the dirty-flag word:
 * invalidateAll sets it and schedules a pass, executeBindings clears it, and hasPendingBindings
 * reports it.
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
 * Binding for the home fragment. It has no variables, so its only state is the dirty flag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // ivRecord takes slot 1, tvSpeed 2, tvBackPlay 3, tvClips 4, tvMerge 5, tvBackground 6 and
        // tvChangeVoice 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRecord, 1);
        sViewsWithIds.put(R.id.tvSpeed, 2);
        sViewsWithIds.put(R.id.tvBackPlay, 3);
        sViewsWithIds.put(R.id.tvClips, 4);
        sViewsWithIds.put(R.id.tvMerge, 5);
        sViewsWithIds.put(R.id.tvBackground, 6);
        sViewsWithIds.put(R.id.tvChangeVoice, 7);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvSpeed sits in slot 2 but is passed last, because it sorts last
        // alphabetically.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the root's tag just before, then stores this binding on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's all-ones start value with a single pending bit.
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
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A bind pass here only zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
