/*
 * Inflates the closer card's code layout with no parent. The private constructor then resolves the
 * toolbar, prompt text, code field, resend text and send button by id. getRoot returns the
 * layout's root, which the caller attaches itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.Toolbar;

/** The closer card's code screen (fragment_closer_card_otp). */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final Toolbar toolbarAdd;
  @NonNull public final TextView tvWriteCode;
  @NonNull public final TextInputEditText etCode;
  @NonNull public final TextView tvSendAgain;
  @NonNull public final MaterialButton btnSend;

  private FragmentOtpBinding(@NonNull View root) {
    // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
    this.rootView = (ConstraintLayout) root;
    this.toolbarAdd = root.findViewById(R.id.toolbar_otp);
    this.tvWriteCode = root.findViewById(R.id.tv_write_code);
    this.etCode = root.findViewById(R.id.et_code);
    this.tvSendAgain = root.findViewById(R.id.tv_send_again);
    this.btnSend = root.findViewById(R.id.btn_send_code);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    // Attaching, and whatever params it needs, is left to whoever takes getRoot.
    return new FragmentOtpBinding(inflater.inflate(R.layout.fragment_closer_card_otp, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
