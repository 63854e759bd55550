/*
 * Gives screen code typed, direct handles on the eight views of the audio clips layout, including
 * a SeekBar and a TrackView; ActivityAudioClipsBindingImpl looks them up and passes them to the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.TrackView;

/**
 * Views of the audio clips screen, assigned once by the constructor.
 */
public abstract class ActivityAudioClipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final SeekBar sbProgress;

  /**
   * Read by the subclass from slot 8 of the mapped array.
   */
  @NonNull
  public final TrackView trackView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutPut;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in alphabetical field order; each view is annotated non-null, and the subclass
   * passes 0 for _localFieldCount since nothing is observed.
   */
  public ActivityAudioClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPlay, ImageView ivRotate, SeekBar sbProgress, TrackView trackView, TextView tvName, TextView tvOutPut, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.sbProgress = sbProgress;
    this.trackView = trackView;
    this.tvName = tvName;
    this.tvOutPut = tvOutPut;
    this.tvTime = tvTime;
  }
}
