/*
 * Concrete binding for the speed item layout. mapBindings fills a two-slot array, with the root
 * StkRelativeLayout in slot 0 and tvText in slot 1, and both are handed to the parent constructor.
 * With no variables, a rebind only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zgjsl.bofangq.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ItemVideoSpeedBindingImpl extends ItemVideoSpeedBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvText, 1);
  }

  public long mDirtyFlags = -1L;

  public ItemVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root view from slot 0 is passed to the parent along with tvText.
    super(bindingComponent, root, 0, (StkRelativeLayout) bindings[0], (TextView) bindings[1]
      );
    // The root's tag is cleared once mapping is done, and setRootTag then stores this binding on
    // the root.
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 stands for the whole layout, since there are no variables to track
        // separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means a rebind has been requested and executeBindings has not yet cleared
      // it.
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
