/*
 * Shows and closes the review-measures dialog, a GenericDialog added to the active fragment's
 * child fragment manager under the tag "GenericDialog". showReviewMeasuresDialog builds the model
 * from three string resources and the file name aviso_medidas.json. dismiss looks the dialog up by
 * that same tag, so the tag must match in both methods. Both methods do nothing when no fragment
 * is active.
 */
package app.navigation.coordinator;

import androidx.fragment.app.Fragment;

import m.a.a.b.dialog.GenericDialogModel;
import m.a.a.b.navigation.ParcelNavigator;
import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.GenericDialog;
import es.mellania.widget.presentation.navigation.ShowReviewMeasuresCallback;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class ReviewMeasuresCoordinator {

  public final ParcelNavigator dialogNavigator;

  public ReviewMeasuresCoordinator(ParcelNavigator dialogNavigator) {
    Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
    this.dialogNavigator = dialogNavigator;
  }

  public final void showReviewMeasuresDialog(){
    BaseNavigator navigator = dialogNavigator;
    ShowReviewMeasuresCallback onAccept = ShowReviewMeasuresCallback.INSTANCE;
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      // The model's arguments are positional, and the three strings come from Fragment.getString,
      // which needs the fragment to be attached; the nulls, false flags and final 3041 are passed
      // as given.
      GenericDialog.Companion.newInstance(
          new GenericDialogModel(null, "aviso_medidas.json", fragment.getString(R.string.check_the_measures_well),
              fragment.getString(R.string.check_the_measures_well_description),
              fragment.getString(R.string.understood), null, false, false, false, null, false, false, 3041), onAccept,
          null).show(fragment.getChildFragmentManager(), "GenericDialog");
    }
  }

  /**
   * Closes the review-measures dialog if it is shown.
   */
  public final void dismiss() {
    Fragment fragment = dialogNavigator.getActiveFragment();
    // findFragmentByTag returns null for an absent tag, which fails the instanceof test, so
    // nothing happens; dismissAllowingStateLoss closes the dialog even after the state has been
    // saved.
    if (fragment != null && fragment.getChildFragmentManager().findFragmentByTag("GenericDialog") instanceof DialogFragment) {
      ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("GenericDialog")).dismissAllowingStateLoss();
    }
  }
}
