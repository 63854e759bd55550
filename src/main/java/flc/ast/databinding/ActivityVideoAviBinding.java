/*
 * Holds final references to four child views of one layout, an ImageView, a TextView, a
 * StkTextView and a StandardGSYVideoPlayer, assigned once from a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.StkTextView;

public abstract class ActivityVideoAviBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvOutPut;

  @NonNull
  public final StkTextView tvStart;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Views arrive as ivBack, tvOutPut, tvStart, videoPlayer and are stored unchanged, while
   * _localFieldCount goes to ViewDataBinding.
   */
  public ActivityVideoAviBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvOutPut, StkTextView tvStart, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvOutPut = tvOutPut;
    this.tvStart = tvStart;
    this.videoPlayer = videoPlayer;
  }
}
