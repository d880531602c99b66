/*
 * Holds typed references to a progress screen's positive button, inner layout, image, scroll view,
 * toolbar and complementary text. The constructor fills them from views the caller has already
 * found. getRoot returns the top ConstraintLayout, which is a separate argument from
 * clProgressScreen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import es.mellania.widget.presentation.customviews.ToolbarProgress;

public final class ProgressScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ConstraintLayout clProgressScreen;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarProgress toolbar;

  @NonNull
  public final TextView tvComplementaryText;

  /**
   * Eleven positional arguments. tvComplementaryText, tvMessage, tvTitle and tvSubtitle are all
   * TextView and sit together, so a swap among them compiles but binds tvComplementaryText to the
   * wrong view.
   */
  public ProgressScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPositive, @NonNull ConstraintLayout clProgressScreen,
      @NonNull ImageView ivImage, @NonNull LottieAnimationView lottieProgressScreen,
      @NonNull ScrollView scrollView, @NonNull ToolbarProgress toolbar,
      @NonNull TextView tvComplementaryText, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.clProgressScreen = clProgressScreen;
    this.ivImage = ivImage;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvComplementaryText = tvComplementaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
