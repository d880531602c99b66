/*
 * Inflates the card_belnero layout and gathers its views into typed fields. inflate checks each
 * required id in a fixed order and stops at the first one it cannot find, naming that id in the
 * error it throws. The view found under belnero_status_icon goes to TimelinePointsBinding.bind, so
 * that binding's own checks run inside this same inflate call. Callers read the views through the
 * public final fields and get the card's top view from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;

/**
 * Binding for R.layout.card_belnero. root and rootView are the same view, and statusBelnero wraps
 * the view with id belnero_status_icon.
 */
public final class BelneroCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionBelnero;

  @NonNull
  public final ImageView ivIconBelnero;

  @NonNull
  public final ImageView ivMoreBelnero;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the child binding built from the belnero_status_icon view, not the raw view, so the
   * timeline's inner views are reached through this field.
   */
  @NonNull
  public final TimelinePointsBinding statusBelnero;

  @NonNull
  public final TextView tvDateBelnero;

  @NonNull
  public final TextView tvStateBelnero;

  @NonNull
  public final TextView tvTitleBelnero;

  /**
   * Receives views that were already looked up and runs no checks of its own, so the non-null
   * contract depends on the caller; inflate keeps it by testing every lookup before calling here.
   */
  public BelneroCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull Group cardGroup, @NonNull Guideline gdVertical,
      @NonNull ImageView ivActionBelnero, @NonNull ImageView ivIconBelnero,
      @NonNull ImageView ivMoreBelnero,
      @NonNull TimelinePointsBinding statusBelnero, @NonNull TextView tvDateBelnero,
      @NonNull TextView tvStateBelnero, @NonNull TextView tvTitleBelnero) {
    this.rootView = rootView;
    this.ivActionBelnero = ivActionBelnero;
    this.ivIconBelnero = ivIconBelnero;
    this.ivMoreBelnero = ivMoreBelnero;
    this.root = root;
    this.statusBelnero = statusBelnero;
    this.tvDateBelnero = tvDateBelnero;
    this.tvStateBelnero = tvStateBelnero;
    this.tvTitleBelnero = tvTitleBelnero;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BelneroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the card takes its layout params from parent but stays detached until
    // added below. Inflating this way keeps the returned view the card itself rather than parent,
    // which the ConstraintLayout casts rely on.
    View rootView = inflater.inflate(R.layout.card_belnero, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // If the layout's top element is of another type, this cast throws ClassCastException before
      // any missing-view check runs.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and the first null one ends the block: with both
      // iv_more_belnero and tv_title_belnero absent, the error names iv_more_belnero.
      id = R.id.card_group;
      Group cardGroup = rootView.findViewById(id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.gd_vertical;
      Guideline gdVertical = rootView.findViewById(id);
      if (gdVertical == null) {
        break missingId;
      }

      id = R.id.iv_action_belnero;
      ImageView ivActionBelnero = rootView.findViewById(id);
      if (ivActionBelnero == null) {
        break missingId;
      }

      id = R.id.iv_icon_belnero;
      ImageView ivIconBelnero = rootView.findViewById(id);
      if (ivIconBelnero == null) {
        break missingId;
      }

      id = R.id.iv_more_belnero;
      ImageView ivMoreBelnero = rootView.findViewById(id);
      if (ivMoreBelnero == null) {
        break missingId;
      }

      // Looked up as a plain View, since only bind below needs its inner structure.
      id = R.id.belnero_status_icon;
      View statusBelnero = rootView.findViewById(id);
      if (statusBelnero == null) {
        break missingId;
      }
      // bind looks up the timeline's own children and throws its own missing-view error. That
      // error names an id inside the included layout, not belnero_status_icon.
      TimelinePointsBinding binding_statusBelnero = TimelinePointsBinding.bind(statusBelnero);

      id = R.id.tv_date_belnero;
      TextView tvDateBelnero = rootView.findViewById(id);
      if (tvDateBelnero == null) {
        break missingId;
      }

      id = R.id.tv_state_belnero;
      TextView tvStateBelnero = rootView.findViewById(id);
      if (tvStateBelnero == null) {
        break missingId;
      }

      id = R.id.tv_title_belnero;
      TextView tvTitleBelnero = rootView.findViewById(id);
      if (tvTitleBelnero == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new BelneroCardBinding((ConstraintLayout) rootView, root, cardGroup, gdVertical,
          ivActionBelnero, ivIconBelnero, ivMoreBelnero, binding_statusBelnero, tvDateBelnero,
          tvStateBelnero, tvTitleBelnero);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, and
    // itself throws Resources.NotFoundException for an id it doesn't know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
