package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the rv format style item, assigned once by the constructor.
 */
public abstract class ItemRvFormatStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFormat;

  public ItemRvFormatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFormat = tvFormat;
  }
}
