/*
 * Gives typed access to the format fragment's record image, five format images and one text view.
 * Five of the tv-prefixed fields are ImageView and only tvOne is a TextView. A concrete subclass
 * sets all of them once from the mapped layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the format fragment, assigned once by the constructor.
 */
public abstract class FragmentFormatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView tv3gp;

  @NonNull
  public final ImageView tvAvi;

  @NonNull
  public final ImageView tvMkv;

  @NonNull
  public final ImageView tvMov;

  @NonNull
  public final ImageView tvMp4;

  @NonNull
  public final TextView tvOne;

  /**
   * Seven views follow in alphabetical name order. A subclass must cast slots to this order, not
   * the layout's, or construction throws ClassCastException.
   */
  public FragmentFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRecord, ImageView tv3gp, ImageView tvAvi, ImageView tvMkv, ImageView tvMov, ImageView tvMp4, TextView tvOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecord = ivRecord;
    this.tv3gp = tv3gp;
    this.tvAvi = tvAvi;
    this.tvMkv = tvMkv;
    this.tvMov = tvMov;
    this.tvMp4 = tvMp4;
    this.tvOne = tvOne;
  }
}
