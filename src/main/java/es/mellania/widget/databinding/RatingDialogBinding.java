/*
 * Holds the rating dialog's views, each found once by id in the inflated ConstraintLayout root.
 * inflate inflates the layout with no parent and without attaching it, then passes the root to the
 * private constructor, which is the only way to build a binding. getRoot returns that same root
 * for the dialog to show.
 */
package es.mellania.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.RatingStars;

/** Views of R.layout.rating_dialog. */
public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton btnNegative;
  @NonNull
  public final MaterialButton btnPositive;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final RatingStars ratingStars;

  private RatingDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.btnNegative = rootView.findViewById(R.id.btn_negative);
    this.btnPositive = rootView.findViewById(R.id.btn_positive);
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.ratingStars = rootView.findViewById(R.id.rating_stars);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's root view is not a ConstraintLayout.
    return new RatingDialogBinding((ConstraintLayout) inflater.inflate(R.layout.rating_dialog, null, false));
  }
}
