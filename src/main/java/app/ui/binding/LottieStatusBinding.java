/*
 * Holds the top ConstraintLayout of a status view that has a Lottie animation, a title and a
 * message. rootView is its one stored field, so the inner views are reached from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LottieStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glStatusIcon,
      @NonNull LottieAnimationView icMessage, @NonNull TextView tvTitle,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
