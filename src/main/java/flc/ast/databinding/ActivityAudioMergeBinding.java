/*
 * Gives screen code typed, direct handles on the eight views of the audio merge layout, among them
 * an StkRecycleView list, a SeekBar and the ImageViews ivPlay and ivRotate;
 * ActivityAudioMergeBindingImpl finds the views and calls the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the audio merge screen, assigned once by the constructor.
 */
public abstract class ActivityAudioMergeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  /**
   * Read from slot 8, the last one in the subclass's table.
   */
  @NonNull
  public final StkRecycleView rvAudioList;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutPut;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the views in alphabetical field order with _localFieldCount 0 from the subclass, because
   * the layout watches no observable fields.
   */
  public ActivityAudioMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPlay, ImageView ivRotate, StkRecycleView rvAudioList, SeekBar sbProgress, TextView tvName, TextView tvOutPut, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.rvAudioList = rvAudioList;
    this.sbProgress = sbProgress;
    this.tvName = tvName;
    this.tvOutPut = tvOutPut;
    this.tvTime = tvTime;
  }
}
