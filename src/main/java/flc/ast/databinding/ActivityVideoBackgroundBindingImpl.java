/*
 * Resolves five views under a LinearLayout root with one mapBindings pass and passes them to
 * ActivityVideoBackgroundBinding in that class's parameter order. With no variables or observed
 * fields, invalidateAll, executeBindings and hasPendingBindings only set, clear and test one dirty
 * bit.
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

public class ActivityVideoBackgroundBindingImpl extends ActivityVideoBackgroundBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Insertion order fixes the slots: ivBack 1, tvOutPut 2, llBackgroundColor 3, videoPlayer
        // 4, rvColor 5, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvOutPut, 2);
        sViewsWithIds.put(R.id.llBackgroundColor, 3);
        sViewsWithIds.put(R.id.videoPlayer, 4);
        sViewsWithIds.put(R.id.rvColor, 5);
    }

    public ActivityVideoBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityVideoBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 1, 3, 5, 2, 4 to match the parameters ivBack, llBackgroundColor,
        // rvColor, tvOutPut, videoPlayer.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[2]
            , (StandardGSYVideoPlayer) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all bits, leaving 0x1 and a requested rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
