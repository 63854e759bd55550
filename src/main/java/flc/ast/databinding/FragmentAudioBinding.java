/*
 * Gives typed access to the audio fragment's frame layout, record image, three linear layouts and
 * event container. A concrete subclass assigns them once from a mapped layout, and callers read
 * the final public fields directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the audio fragment, assigned once by the constructor.
 */
public abstract class FragmentAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAudioExtract;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llAudioClips;

  @NonNull
  public final LinearLayout llAudioMerge;

  @NonNull
  public final LinearLayout llAudioMix;

  @NonNull
  public final StkEvent5Container viewContainer;

  /**
   * Views arrive in alphabetical name order after the component, root and local-field count. A
   * subclass must cast each slot to the type at its position; a mismatch throws ClassCastException
   * before any field is set.
   */
  public FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAudioExtract, ImageView ivRecord, LinearLayout llAudioClips, LinearLayout llAudioMerge, LinearLayout llAudioMix, StkEvent5Container viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAudioExtract = flAudioExtract;
    this.ivRecord = ivRecord;
    this.llAudioClips = llAudioClips;
    this.llAudioMerge = llAudioMerge;
    this.llAudioMix = llAudioMix;
    this.viewContainer = viewContainer;
  }
}
