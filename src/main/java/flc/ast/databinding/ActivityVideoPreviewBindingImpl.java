/*
 * Maps the inflated video preview layout into its two typed views, stores this binding on the root
 * view, and starts dirty. invalidateAll marks the binding dirty and asks the library to schedule
 * executeBindings. That pass only zeroes the flag, after which hasPendingBindings returns false
 * until the next invalidation.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zgjsl.bofangq.R;

import stark.common.basic.view.container.StkEvent5Container;

/**
 * Binding for the video preview screen. It has no variables, so its only state is the dirty flag.
 */
public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // videoPlayer takes slot 1 and container slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActivityVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container is declared first in the parent, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
            , (StkEvent5Container) bindings[2]
            , (StandardGSYVideoPlayer) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 1 is enough because there is only one thing to
                // rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
