/*
 * Binds the form layout's two buttons, two text inputs, toolbar and message into typed fields.
 * bind looks each id up and passes the results straight to the constructor in positional order.
 * tvPrefix, the one mutable field, is filled in a separate step once the object exists.
 */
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

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.Toolbar;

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

  /** The phone's prefix, on the forms that show a phone; null on the others. */
  public TextView tvPrefix;

  /**
   * Parameter order differs from field order: the flow, both input layouts and the toolbar sit
   * between the inputs and tvMessage, and both labels come last.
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

  /** The form laid out by fragment_brano_lor_form. */
  @NonNull
  public static FormScreenBinding bind(@NonNull View root) {
    // The ids don't match the field names: et_first_field and et_second_field fill
    // firstNameInputText and lastNameInputText, and til_first_field and til_second_field fill the
    // two input-layout parameters. root must be a ConstraintLayout for the cast to succeed.
    FormScreenBinding binding = new FormScreenBinding((ConstraintLayout) root, root.findViewById(R.id.btn_primary),
        root.findViewById(R.id.btn_secondary), root.findViewById(R.id.et_first_field), root.findViewById(R.id.et_second_field),
        root.findViewById(R.id.flow_form_buttons), root.findViewById(R.id.til_first_field), root.findViewById(R.id.til_second_field),
        root.findViewById(R.id.toolbar_form), root.findViewById(R.id.tv_form_message), root.findViewById(R.id.tv_first_label),
        root.findViewById(R.id.tv_second_label));
    // Set after construction because the constructor has no parameter for it; findViewById returns
    // null when the inflated form has no tv_prefix.
    binding.tvPrefix = root.findViewById(R.id.tv_prefix);
    return binding;
  }
}
