/*
 * Gives typed access to the home fragment's record image and six text views. A concrete subclass
 * assigns these once from a mapped layout, and they stay fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home fragment, assigned once by the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvBackPlay;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvChangeVoice;

  @NonNull
  public final TextView tvClips;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvSpeed;

  /**
   * The seven views arrive in alphabetical name order. A subclass must match each cast to this
   * position, or it gets a ClassCastException when building the binding.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecord, TextView tvBackPlay, TextView tvBackground, TextView tvChangeVoice, TextView tvClips, TextView tvMerge, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecord = ivRecord;
    this.tvBackPlay = tvBackPlay;
    this.tvBackground = tvBackground;
    this.tvChangeVoice = tvChangeVoice;
    this.tvClips = tvClips;
    this.tvMerge = tvMerge;
    this.tvSpeed = tvSpeed;
  }
}
