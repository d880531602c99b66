package app.navigation.coordinator;

import androidx.fragment.app.Fragment;

import m.a.a.b.dialog.GenericDialogModel;
import m.a.a.b.navigation.ParcelNavigator;
import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.GenericDialog;
import es.mellania.widget.presentation.navigation.SimpleShptDialogNavigator$showReviewMeasures$1;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class ReviewMeasuresCoordinator {

  public final ParcelNavigator dialogNavigator;

  public ReviewMeasuresCoordinator(ParcelNavigator dialogNavigator) {
    c0.t.b.n.e(dialogNavigator, "dialogNavigator");
    this.dialogNavigator = dialogNavigator;
  }

  /**
   * Shows the review-measures dialog on the active fragment's child fragment manager under the tag
   * "GenericDialog". Nothing is shown without an active fragment.
   */
  public final void showReviewMeasuresDialog(){
    BaseNavigator navigator = dialogNavigator;
    SimpleShptDialogNavigator$showReviewMeasures$1 onAccept = SimpleShptDialogNavigator$showReviewMeasures$1.INSTANCE;
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      // The model names the "aviso_medidas.json" asset. Its three texts are read from the
      // fragment's string resources at call time.
      GenericDialog.Companion.newInstance(GenericDialog.Companion,
          new GenericDialogModel(null, "aviso_medidas.json", fragment.getString(R.string.check_the_measures_well),
              fragment.getString(R.string.check_the_measures_well_description),
              fragment.getString(R.string.understood), null, false, false, false, null, false, false, 3041), onAccept,
          null, 4).M(fragment.getChildFragmentManager(), "GenericDialog");
    }
  }
}
