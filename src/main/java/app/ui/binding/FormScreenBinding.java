package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.mellania.widget.presentation.customviews.Toolbar;

/**
 * Binding for a form screen rooted in a ConstraintLayout. getRoot always returns the rootView
 * passed in.
 */
public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final TextInputEditText firstNameInputText;

  @NonNull
  public final TextInputEditText lastNameInputText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Arguments are positional and types repeat. The two edit texts, the two input layouts and the
   * three trailing text views can each be swapped without a compile error, so keep this order.
   */
  public FormScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
      @NonNull TextInputEditText firstNameInputText,
      @NonNull TextInputEditText lastNameInputText,
      @NonNull Flow flowFormButtons, @NonNull TextInputLayout firstNameInputTextLayout,
      @NonNull TextInputLayout lastNameInputTextLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvMessage, @NonNull TextView firstNameLabel,
      @NonNull TextView lastNameLabel) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.firstNameInputText = firstNameInputText;
    this.lastNameInputText = lastNameInputText;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
