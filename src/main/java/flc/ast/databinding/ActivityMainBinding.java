/*
 * Gives callers typed access to the main screen's frame container and three text views without
 * looking them up by id. A concrete subclass maps the inflated layout and hands the views to the
 * constructor, which stores them in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the main screen, assigned once by the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvHome;

  /**
   * Views arrive in alphabetical field order, not layout order. The subclass passes 0 as the local
   * field count, so no observable fields are tracked.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvAudio, TextView tvFormat, TextView tvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvAudio = tvAudio;
    this.tvFormat = tvFormat;
    this.tvHome = tvHome;
  }
}
