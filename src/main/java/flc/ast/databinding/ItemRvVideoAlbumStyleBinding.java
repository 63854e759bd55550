package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

/**
 * Base binding for the video album item. Its three view fields are assigned once in the
 * constructor and never reassigned.
 */
public abstract class ItemRvVideoAlbumStyleBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView picImage;

  @NonNull
  public final RoundImageView selectorImage;

  @NonNull
  public final StkTextView durationText;

  public ItemRvVideoAlbumStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView picImage, RoundImageView selectorImage, StkTextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picImage = picImage;
    this.selectorImage = selectorImage;
    this.durationText = durationText;
  }
}
