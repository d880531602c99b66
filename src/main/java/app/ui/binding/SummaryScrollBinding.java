/*
 * Holds the ScrollView at the top of a summary screen and its negative and positive
 * MaterialButton, filled by the constructor from views the caller has found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SummaryScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * btnNegative is second and btnPositive sixth, with three FrameLayout containers between them;
   * both are MaterialButton, so swapping them compiles but wires each to the other's field.
   */
  public SummaryScrollBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnNegative,
      @NonNull FrameLayout containerSummary, @NonNull FrameLayout containerSummaryThree,
      @NonNull FrameLayout containerSummaryTwo, @NonNull MaterialButton btnPositive,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
