/*
 * Holds the ScrollView at the top of a scrolling detail screen and its negative and positive
 * action buttons as the fields callers can use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * btnNegative and btnPositive are both MaterialButton, second and sixth in the list, so swapping
   * them compiles but wires each button to the other's field.
   */
  public DetailScrollBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnNegative,
      @NonNull FrameLayout containerDetail, @NonNull FrameLayout containerNotes,
      @NonNull FrameLayout containerPayment, @NonNull MaterialButton btnPositive,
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
