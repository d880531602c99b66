/*
 * Holds the top ConstraintLayout of an info panel, an inner container and the panel's title text,
 * all taken from views the caller passes to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvPanelTitle;

  /**
   * container is a separate argument from rootView, so the two can be different layouts; nothing
   * here ties them together.
   */
  public InfoPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View icBlue, @NonNull ConstraintLayout container,
      @NonNull TextView tvPanelTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvPanelTitle = tvPanelTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
