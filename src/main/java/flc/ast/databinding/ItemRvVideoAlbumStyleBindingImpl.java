/*
 * Concrete binding for the three-view item layout. The public constructor maps the inflated view
 * tree into an array, and the private one casts its slots into the parent's fields. The dirty-flag
 * methods form a rebind cycle with no variables to apply, so executeBindings only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zgjsl.bofangq.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class ItemRvVideoAlbumStyleBindingImpl extends ItemRvVideoAlbumStyleBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The values are slots in the mapBindings array. Slot 0 holds the root FrameLayout, so the
    // three id views take slots 1 to 3 and the array size is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPic, 1);
    sViewsWithIds.put(R.id.ivSelector, 2);
    sViewsWithIds.put(R.id.tvDuration, 3);
  }

  /**
   * The value -1 sets every bit until the constructor's invalidateAll narrows it to the single bit
   * 0x1.
   */
  public long mDirtyFlags = -1L;

  public ItemRvVideoAlbumStyleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemRvVideoAlbumStyleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RoundImageView) bindings[1], (RoundImageView) bindings[2], (StkTextView) bindings[3]
      );
    ((FrameLayout) bindings[0]).setTag(null);

    // This stores the binding on the root view so it can later be looked up from that view with
    // DataBindingUtil.getBinding.
    setRootTag(root);
    // Marking the binding dirty schedules the first executeBindings, which only clears the flag.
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
    // The layout has no variables, so only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
