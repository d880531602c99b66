package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;

/**
 * Binding for a timeline's start point, connecting line and end point. BelneroCardBinding also
 * binds it from inside a card.
 */
public final class TimelinePointsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEndPoint;

  public TimelinePointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEndPoint, @NonNull View ivLine, @NonNull ImageView ivStartPoint) {
    this.rootView = rootView;
    this.ivEndPoint = ivEndPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelinePointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_end_point;
      ImageView ivEndPoint = rootView.findViewById(id);
      if (ivEndPoint == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // ivLine is looked up as a plain View, so any view type with that id passes.
      View ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_start_point;
      ImageView ivStartPoint = rootView.findViewById(id);
      if (ivStartPoint == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing id is reported first. A root that is
      // not a ConstraintLayout then throws ClassCastException.
      return new TimelinePointsBinding((ConstraintLayout) rootView, ivEndPoint, ivLine,
          ivStartPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
