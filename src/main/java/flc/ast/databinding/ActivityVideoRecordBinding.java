/*
 * Gives typed access to the video record screen's event container, back image, video recycler list
 * and four text views. A concrete subclass assigns them once from a mapped layout, and callers use
 * the final fields directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the video record screen, assigned once by the constructor.
 */
public abstract class ActivityVideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent5Container container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvVideo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * After the binding component, root and local-field count, the seven views come in alphabetical
   * name order. A subclass must match each cast to this order rather than to the layout's order.
   */
  public ActivityVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container container, ImageView ivBack, StkRecycleView rvVideo, TextView tvDelete, TextView tvManager, TextView tvNoData, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.rvVideo = rvVideo;
    this.tvDelete = tvDelete;
    this.tvManager = tvManager;
    this.tvNoData = tvNoData;
    this.tvSelectAll = tvSelectAll;
  }
}
