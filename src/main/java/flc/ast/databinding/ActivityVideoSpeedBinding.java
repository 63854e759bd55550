/*
 * Gives typed access to the video speed screen's back image, speed recycler list, output label and
 * GSY video player. A concrete subclass fills these once from the mapped layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the video speed screen, assigned once by the constructor.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvSpeed;

  @NonNull
  public final TextView tvOutPut;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Parameters are in alphabetical field order, so a subclass must cast each mapped slot to the
   * type at its position here, or construction fails with ClassCastException.
   */
  public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, StkRecycleView rvSpeed, TextView tvOutPut, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvSpeed = rvSpeed;
    this.tvOutPut = tvOutPut;
    this.videoPlayer = videoPlayer;
  }
}
