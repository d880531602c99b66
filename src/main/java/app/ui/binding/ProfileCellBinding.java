/*
 * Binds a profile cell's two icons, its text and its notification count from a view that has
 * already been inflated. bind checks each required id in order and throws with the resource name
 * of the first one absent. ListWithCellBinding calls bind on its nested cell, so a failure here
 * also surfaces while that binding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;

public final class ProfileCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cellIconProfile;

  @NonNull
  public final ImageView cellIconRightProfile;

  @NonNull
  public final TextView cellTextProfile;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvNumNotifications;

  public ProfileCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cellIconProfile, @NonNull ImageView cellIconRightProfile,
      @NonNull TextView cellTextProfile, @NonNull ConstraintLayout container,
      @NonNull Guideline glLeftIconProfile, @NonNull TextView tvNumNotifications) {
    this.rootView = rootView;
    this.cellIconProfile = cellIconProfile;
    this.cellIconRightProfile = cellIconRightProfile;
    this.cellTextProfile = cellTextProfile;
    this.container = container;
    this.tvNumNotifications = tvNumNotifications;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Order decides the message: cellIcon_profile is checked first, so with both it and
      // tv_num_notifications gone, only cellIcon_profile is named.
      id = R.id.cellIcon_profile;
      ImageView cellIconProfile = rootView.findViewById(id);
      if (cellIconProfile == null) {
        break missingId;
      }

      id = R.id.cellIconRight_profile;
      ImageView cellIconRightProfile = rootView.findViewById(id);
      if (cellIconRightProfile == null) {
        break missingId;
      }

      id = R.id.cellText_profile;
      TextView cellTextProfile = rootView.findViewById(id);
      if (cellTextProfile == null) {
        break missingId;
      }

      // The cast sits between lookups, so a top element of the wrong type throws
      // ClassCastException only after the three views above were found. If one of those is
      // missing, the missing-view error comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gl_left_icon_profile;
      Guideline glLeftIconProfile = rootView.findViewById(id);
      if (glLeftIconProfile == null) {
        break missingId;
      }

      id = R.id.tv_num_notifications;
      TextView tvNumNotifications = rootView.findViewById(id);
      if (tvNumNotifications == null) {
        break missingId;
      }

      // container is passed as both rootView and container, so getRoot and the container field
      // return the same view.
      return new ProfileCellBinding(container, cellIconProfile,
          cellIconRightProfile, cellTextProfile, container, glLeftIconProfile, tvNumNotifications);
    }
    // The name comes from getResourceName in package:type/entry form; for an unknown id, that call
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
