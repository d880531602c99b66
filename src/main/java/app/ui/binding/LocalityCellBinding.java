/*
 * Inflates the cell_drop_locality layout and binds its right icon and its text, checking both ids
 * in order and throwing with the name of the first one absent. The view is inflated detached and
 * added to parent only when asked, so the binding's root is always the cell itself.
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
import androidx.viewbinding.ViewBinding;

import es.mellania.widget.R;

public final class LocalityCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightIconCellLocality;

  @NonNull
  public final TextView textCellLocality;

  public LocalityCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightIconCellLocality, @NonNull TextView textCellLocality) {
    this.rootView = rootView;
    this.rightIconCellLocality = rightIconCellLocality;
    this.textCellLocality = textCellLocality;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalityCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the cell parent's layout params while leaving it detached;
    // the addView below then attaches it.
    View rootView = inflater.inflate(R.layout.cell_drop_locality, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // With both views missing, right_icon_cell_locality is checked first, so the error names it
      // alone.
      id = R.id.right_icon_cell_locality;
      ImageView rightIconCellLocality = rootView.findViewById(id);
      if (rightIconCellLocality == null) {
        break missingId;
      }

      id = R.id.text_cell_locality;
      TextView textCellLocality = rootView.findViewById(id);
      if (textCellLocality == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a layout with a different top element
      // passes the checks and then fails with ClassCastException.
      return new LocalityCellBinding((ConstraintLayout) rootView, rightIconCellLocality,
          textCellLocality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
