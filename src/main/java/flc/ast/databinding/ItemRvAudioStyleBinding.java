/*
 * Gives typed access to one audio style list item's selector image and two text views. A concrete
 * subclass sets them once from the item's mapped layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the rv audio style item, assigned once by the constructor.
 */
public abstract class ItemRvAudioStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * The three views arrive in alphabetical order, so a subclass passes the selector first.
   */
  public ItemRvAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelector, TextView tvInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelector = ivSelector;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }
}
