/*
 * Finds four views under a LinearLayout root by id and gives them to ActivityVideoBackPlayBinding.
 * No variables or observed fields exist, so a single dirty bit records whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, and executeBindings clears it.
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

import stark.common.basic.view.StkTextView;

public class ActivityVideoBackPlayBindingImpl extends ActivityVideoBackPlayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // tvBackPlay takes slot 4 because it is put last, though the superclass expects it second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvOutPut, 2);
        sViewsWithIds.put(R.id.videoPlayer, 3);
        sViewsWithIds.put(R.id.tvBackPlay, 4);
    }

    public ActivityVideoBackPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityVideoBackPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is cast to StkTextView and placed second to line up with the tvBackPlay
        // parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkTextView) bindings[4]
            , (TextView) bindings[2]
            , (StandardGSYVideoPlayer) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer here; this call drops it to 0x1 and
        // requests a rebind.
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
        // Nothing is bound, so clearing the flags is all that running the bindings does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
