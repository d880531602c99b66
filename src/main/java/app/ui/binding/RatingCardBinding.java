/*
 * Holds typed references to a rating card's two buttons, its icon and its RatingStars widget, set
 * by the constructor from views the caller has found. getRoot returns the card's top
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.RatingStars;

public final class RatingCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RatingStars ratingBar;

  /**
   * Arguments go by position: btnNegative comes before btnPositive, both MaterialButton, and
   * ivIcon is seventh, ahead of logo and ratingBar. A swap between arguments of the same type
   * compiles and wires the wrong view.
   */
  public RatingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull ConstraintLayout clNoticeCard, @NonNull ConstraintLayout clViewRating,
      @NonNull Flow flowButtons, @NonNull ImageView ivIcon,
      @NonNull AppCompatImageView logo, @NonNull RatingStars ratingBar,
      @NonNull TextView tvNotice, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
