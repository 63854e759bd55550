/*
 * Builds the audio fragment's binding. mapBindings collects six views with ids plus the root into
 * a seven-slot array, and the private constructor casts those slots into the parent's fields and
 * stores this binding on the root. The only state is a dirty-flag word guarded by the instance
 * lock. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zgjsl.bofangq.R;

import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binding for the audio fragment. It has no variables, so its only state is the dirty flag.
 */
public class FragmentAudioBindingImpl extends FragmentAudioBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; ids take 1 to 6 in layout order, with ivRecord at 1 and
        // viewContainer at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRecord, 1);
        sViewsWithIds.put(R.id.flAudioExtract, 2);
        sViewsWithIds.put(R.id.llAudioClips, 3);
        sViewsWithIds.put(R.id.llAudioMerge, 4);
        sViewsWithIds.put(R.id.llAudioMix, 5);
        sViewsWithIds.put(R.id.viewContainer, 6);
    }

    public FragmentAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots = root plus six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the parent's parameters: flAudioExtract comes from slot 2, before ivRecord
        // from slot 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (StkEvent5Container) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after its tag was cleared on the line before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough, because hasPendingBindings only tests for nonzero.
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
        // Accepts any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A bind pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
