/*
 * Gives screen code typed, direct handles on the seven views of the audio record layout: ivBack,
 * an StkRecycleView list, an StkEvent5Container and four text views for select all, manage, delete
 * and the no-data state.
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
 * Views of the audio record screen, assigned once by the constructor.
 */
public abstract class ActivityAudioRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvAudioList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Views arrive in alphabetical field order, which puts event5Container first although the
   * subclass reads it from slot 7; _localFieldCount is 0.
   */
  public ActivityAudioRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container event5Container, ImageView ivBack, StkRecycleView rvAudioList, TextView tvDelete, TextView tvManager, TextView tvNoData, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event5Container = event5Container;
    this.ivBack = ivBack;
    this.rvAudioList = rvAudioList;
    this.tvDelete = tvDelete;
    this.tvManager = tvManager;
    this.tvNoData = tvNoData;
    this.tvSelectAll = tvSelectAll;
  }
}
