/*
 * Holds a two-line cell's right icon and both texts, plus the top ConstraintLayout that getRoot
 * returns, all set by the constructor from views the caller has found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class TwoTextCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvFirstText;

  @NonNull
  public final TextView tvSecondText;

  /**
   * ivIcon and ivRightIcon share a type, as do tvFirstText and tvSecondText, so a swap within
   * either pair compiles but puts the content in the wrong view.
   */
  public TwoTextCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeftIcon, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRightIcon, @NonNull ConstraintLayout clCellContainer,
      @NonNull TextView tvFirstText, @NonNull TextView tvSecondText) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.tvFirstText = tvFirstText;
    this.tvSecondText = tvSecondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
