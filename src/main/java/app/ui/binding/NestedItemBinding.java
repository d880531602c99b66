/*
 * Holds the top ConstraintLayout of a nested item made of a title, an icon, a data text and an
 * included Lottie status. rootView is its one stored field, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NestedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public NestedItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout constraintLayoutNestedData,
      @NonNull LottieStatusBinding includeStatusLottie, @NonNull TextView tvNestedData) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
