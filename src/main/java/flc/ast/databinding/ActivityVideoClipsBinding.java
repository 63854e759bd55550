/*
 * Keeps final references to four views of one layout, among them a ScrollClipVideoTrackView and a
 * StandardGSYVideoPlayer, assigned once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityVideoClipsBinding extends ViewDataBinding {
  @NonNull
  public final ScrollClipVideoTrackView bottomTrackView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvOutPut;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * bottomTrackView comes first in the parameters, ahead of ivBack, so a subclass must pass it
   * first whatever its lookup slot; _localFieldCount is forwarded to ViewDataBinding.
   */
  public ActivityVideoClipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollClipVideoTrackView bottomTrackView, ImageView ivBack, TextView tvOutPut,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTrackView = bottomTrackView;
    this.ivBack = ivBack;
    this.tvOutPut = tvOutPut;
    this.videoPlayer = videoPlayer;
  }
}
