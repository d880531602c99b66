/*
 * Inflates the view_generic_dialog layout without a parent and binds its two buttons, close icon,
 * image, Lottie animation, title and description. inflate checks each required id in order and
 * throws with the resource name of the first one absent. rootView and root end up as the same
 * object, the layout's top ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import es.mellania.widget.R;

public final class ViewGenericDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final Flow flowButtons;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGenericDialog;

  @NonNull
  public final LottieAnimationView lottieGenericDialog;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public ViewGenericDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull ConstraintLayout clGenericDialog, @NonNull Flow flowButtons,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivGenericDialog,
      @NonNull LottieAnimationView lottieGenericDialog, @NonNull ConstraintLayout root,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.flowButtons = flowButtons;
    this.ivClose = ivClose;
    this.ivGenericDialog = ivGenericDialog;
    this.lottieGenericDialog = lottieGenericDialog;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, inflate returns the layout's own top view, which the casts
    // below rely on. Layout params set on that top element in the XML are not applied when there
    // is no parent.
    View rootView = inflater.inflate(R.layout.view_generic_dialog, null, false);
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Checks run from btn_negative to tv_title; with both btn_negative and tv_title absent, the
      // message names only btn_negative.
      id = R.id.btn_negative;
      MaterialButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cl_generic_dialog;
      ConstraintLayout clGenericDialog = rootView.findViewById(id);
      if (clGenericDialog == null) {
        break missingId;
      }

      id = R.id.flow_buttons;
      Flow flowButtons = rootView.findViewById(id);
      if (flowButtons == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_generic_dialog;
      AppCompatImageView ivGenericDialog = rootView.findViewById(id);
      if (ivGenericDialog == null) {
        break missingId;
      }

      id = R.id.lottie_generic_dialog;
      LottieAnimationView lottieGenericDialog = rootView.findViewById(id);
      if (lottieGenericDialog == null) {
        break missingId;
      }

      // The cast comes after the first seven lookups, so a missing-view error among those takes
      // precedence over a ClassCastException from a top element of the wrong type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and root receive the same object, cast once here and once above.
      return new ViewGenericDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          clGenericDialog, flowButtons, ivClose, ivGenericDialog, lottieGenericDialog, root,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, and its message carries the package:id/entry form
    // that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
