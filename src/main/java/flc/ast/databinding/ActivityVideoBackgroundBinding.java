/*
 * Holds final references to five child views of one layout, including a LinearLayout, a
 * StkRecycleView and a StandardGSYVideoPlayer, set once by a subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBackgroundColor;

  @NonNull
  public final StkRecycleView rvColor;

  @NonNull
  public final TextView tvOutPut;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Parameters run ivBack, llBackgroundColor, rvColor, tvOutPut, videoPlayer, and a subclass must
   * supply them in this order whatever their lookup slots; _localFieldCount goes to
   * ViewDataBinding.
   */
  public ActivityVideoBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llBackgroundColor,
      StkRecycleView rvColor, TextView tvOutPut, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBackgroundColor = llBackgroundColor;
    this.rvColor = rvColor;
    this.tvOutPut = tvOutPut;
    this.videoPlayer = videoPlayer;
  }
}
