/*
 * Holds a header's detail text and its custom Toolbar, plus the top ConstraintLayout that getRoot
 * returns. The constructor receives the header's other views as well but stores these three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.presentation.customviews.Toolbar;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetailText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvDetailText is the third argument, and tvFooter and tvLabel follow it as TextView too, so a
   * mix-up among them compiles but binds the wrong text.
   */
  public ToolbarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvDetailText,
      @NonNull TextView tvFooter, @NonNull TextView tvLabel, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvSubtitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tvDetailText = tvDetailText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
