/*
 * Gives screen code typed, direct handles on the five views of the choose audio layout, including
 * an StkRecycleView list, an StkEvent5Container and an StkTextView for tvOutPut, each non-null by
 * annotation.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the choose audio screen, assigned once by the constructor.
 */
public abstract class ActivityChooseAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkEvent5Container rlContainer5;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final StkTextView tvOutPut;

  /**
   * Views are given in alphabetical field order, ivBack through tvOutPut, and the caller supplies
   * _localFieldCount for the base class.
   */
  public ActivityChooseAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, StkEvent5Container rlContainer5, StkRecycleView rvList, TextView tvNoData, StkTextView tvOutPut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlContainer5 = rlContainer5;
    this.rvList = rvList;
    this.tvNoData = tvNoData;
    this.tvOutPut = tvOutPut;
  }
}
