/*
 * Gives screen code typed, direct handles on the eight views of the audio preview layout, with
 * separate text views for title, name, time and save; ActivityAudioPreviewBindingImpl looks them
 * up and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the audio preview screen, assigned once by the constructor.
 */
public abstract class ActivityAudioPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are sorted alphabetically by field name, so tvTitle comes last although it is slot
   * 2 in the subclass; _localFieldCount is 0 there.
   */
  public ActivityAudioPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCover, ImageView ivPlay, SeekBar sbProgress, TextView tvName, TextView tvSave, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.sbProgress = sbProgress;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
