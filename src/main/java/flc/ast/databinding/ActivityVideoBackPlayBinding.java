/*
 * Exposes four views of one layout, ivBack, tvBackPlay, tvOutPut and videoPlayer, as final fields
 * that a subclass fills once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.StkTextView;

public abstract class ActivityVideoBackPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkTextView tvBackPlay;

  @NonNull
  public final TextView tvOutPut;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Stores each view as given; this order, with tvBackPlay second, is the order a subclass must
   * pass them in.
   */
  public ActivityVideoBackPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, StkTextView tvBackPlay, TextView tvOutPut,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvBackPlay = tvBackPlay;
    this.tvOutPut = tvOutPut;
    this.videoPlayer = videoPlayer;
  }
}
