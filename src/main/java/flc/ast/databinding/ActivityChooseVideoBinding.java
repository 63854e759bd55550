/*
 * Declares the four child views of a layout as final public references, set once by a subclass
 * constructor that finds them and passes them in along with the root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityChooseVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final StkTextView tvOutPut;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view arguments are stored in the
   * order given.
   */
  public ActivityChooseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, StkRecycleView rvList, TextView tvNoData, StkTextView tvOutPut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvNoData = tvNoData;
    this.tvOutPut = tvOutPut;
  }
}
