/*
 * Gives typed access to the preview screen's event container and GSY video player. A concrete
 * subclass sets both fields once from the mapped layout.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the video preview screen, assigned once by the constructor.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent5Container container;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * The subclass passes zero local fields and the two views in this parameter order.
   */
  public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent5Container container, StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.videoPlayer = videoPlayer;
  }
}
