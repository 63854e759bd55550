/*
 * Abstract binding for a list item layout that holds one TextView, tvName, as a final field set
 * once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvVoiceStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  public ItemRvVoiceStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
