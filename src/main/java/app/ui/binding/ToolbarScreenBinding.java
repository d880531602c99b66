/*
 * Holds the save button and custom Toolbar of a screen whose icon and text rows sit inside a
 * nested ScrollView, plus the top ConstraintLayout that getRoot returns. The constructor is handed
 * fifteen views and stores three of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.Toolbar;

public final class ToolbarScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbar is the tenth argument, after the row layouts and svNested; its own type guards its
   * position, unlike the five TextView arguments after it, which can be swapped without a compile
   * error.
   */
  public ToolbarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout llIconText, @NonNull LinearLayout llIconTextFavourite,
      @NonNull LinearLayout llText, @NonNull RelativeLayout rlImageText,
      @NonNull RelativeLayout rlIncidencia, @NonNull RelativeLayout rlTextAction,
      @NonNull ScrollView svNested, @NonNull Toolbar toolbar,
      @NonNull TextView tvActionIcon, @NonNull TextView tvActionNested,
      @NonNull TextView tvTitleToolbar, @NonNull TextView tvToolbarText,
      @NonNull TextView tvToolbarTextSecond) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
