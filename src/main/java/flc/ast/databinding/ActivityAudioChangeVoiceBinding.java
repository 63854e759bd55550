/*
 * Gives screen code typed, direct handles on the five views of the audio change voice layout;
 * ActivityAudioChangeVoiceBindingImpl finds those views and passes them here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the audio change voice screen, assigned once by the constructor.
 */
public abstract class ActivityAudioChangeVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final StkRecycleView rvVoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutPut;

  /**
   * View arguments come in alphabetical field order, not layout order; the subclass passes 0 for
   * _localFieldCount because no observable fields are tracked.
   */
  public ActivityAudioChangeVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPlay, StkRecycleView rvVoice, TextView tvName, TextView tvOutPut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.rvVoice = rvVoice;
    this.tvName = tvName;
    this.tvOutPut = tvOutPut;
  }
}
