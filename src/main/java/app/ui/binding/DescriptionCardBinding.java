/*
 * Binds a view whose top element is a ConstraintLayout, after it has been inflated, to typed
 * references for its card icon and description text. bind first confirms that all three required
 * children, including a guideline, are present. The caller inflates the layout and passes its root
 * to bind.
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

public final class DescriptionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDescriptionCard;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvDescription;

  public DescriptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDescriptionCard, @NonNull Guideline glCardButton,
      @NonNull ImageView ivCardIcon, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.clDescriptionCard = clDescriptionCard;
    this.ivCardIcon = ivCardIcon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the card's top ConstraintLayout. It is cast before any lookup, so a wrong
   * type fails with ClassCastException ahead of the missing-view error.
   */
  @NonNull
  public static DescriptionCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      ConstraintLayout clDescriptionCard = (ConstraintLayout) rootView;

      id = R.id.gl_card_button;
      Guideline glCardButton = rootView.findViewById(id);
      if (glCardButton == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = rootView.findViewById(id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The same layout object fills both rootView and clDescriptionCard, so getRoot and
      // clDescriptionCard refer to one view.
      return new DescriptionCardBinding(clDescriptionCard, clDescriptionCard, glCardButton,
          ivCardIcon, tvDescription);
    }
    // With both iv_card_icon and tv_description absent, iv_card_icon is checked first, so the
    // message names only that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
