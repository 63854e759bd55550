/*
 * Abstract binding for a list item layout that exposes two RoundImageViews and one StkTextView as
 * final fields. The Impl subclass supplies these views and runs the binding cycle.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class ItemRvVideoAlbumStyleBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final RoundImageView ivSelector;

  @NonNull
  public final StkTextView tvDuration;

  /**
   * The views are stored exactly as given, and the first three arguments go straight to
   * ViewDataBinding.
   */
  public ItemRvVideoAlbumStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivPic, RoundImageView ivSelector, StkTextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivSelector = ivSelector;
    this.tvDuration = tvDuration;
  }
}
