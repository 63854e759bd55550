/*
 * Builds the video speed screen's binding from an inflated layout. The id table directs
 * mapBindings to place each view in a fixed slot of a five-slot array. The private constructor
 * then hands those slots to the parent in its parameter order and stores this binding on the root.
 * A dirty-flag word, set by invalidateAll and cleared by executeBindings, tells hasPendingBindings
 * whether a bind pass is outstanding.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for the video speed screen. It has no variables, so its only state is the dirty flag.
 */
public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots in layout order: ivBack 1, videoPlayer 2, rvSpeed 3, tvOutPut 4; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.videoPlayer, 2);
        sViewsWithIds.put(R.id.rvSpeed, 3);
        sViewsWithIds.put(R.id.tvOutPut, 4);
    }

    public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (rvSpeed) precedes slot 4 here, and slot 2 (videoPlayer) goes last to match the
        // parent's parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[4]
            , (StandardGSYVideoPlayer) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, then set to this binding so it can be found from the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to one bit and then schedules a rebind.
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
        // The binding has no variables, so every call reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
