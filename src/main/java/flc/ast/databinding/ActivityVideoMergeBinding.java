/*
 * Holds final references to four views of one layout, an ImageView, a StkRecycleView, a TextView
 * and a StandardGSYVideoPlayer, set once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoMergeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvOutPut;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Views are stored in the order received, with rvList second, and _localFieldCount is forwarded
   * to ViewDataBinding.
   */
  public ActivityVideoMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, StkRecycleView rvList, TextView tvOutPut,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvOutPut = tvOutPut;
    this.videoPlayer = videoPlayer;
  }
}
