/*
 * Gives screen code typed, direct handles on the six views of the change record layout, the
 * rvFolderList StkRecycleView and text views for select all, manage, delete and no data;
 * ActivityChangeRecordBindingImpl fills them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the change record screen, assigned once by the constructor.
 */
public abstract class ActivityChangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvFolderList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Alphabetical parameter order; the subclass passes 0 for _localFieldCount and takes
   * rvFolderList from slot 5.
   */
  public ActivityChangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, StkRecycleView rvFolderList, TextView tvDelete, TextView tvManager, TextView tvNoData, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvFolderList = rvFolderList;
    this.tvDelete = tvDelete;
    this.tvManager = tvManager;
    this.tvNoData = tvNoData;
    this.tvSelectAll = tvSelectAll;
  }
}
