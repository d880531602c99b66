/*
 * Shows a feature announcement dialog with a Lottie file and two buttons over the active child
 * fragment. It builds the dialog fragment directly and hands it the model as a Parcelable
 * argument.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import m.a.a.b.dialog.GenericDialogModel
import m.a.a.b.dialog.GenericNewFeatureDialog
import m.a.a.b.navigation.TrackingNavigator
import es.mellania.widget.R

class GenericNewFeatureDialogOpener(
    private val navigator: TrackingNavigator,
) : () -> Unit {
    override fun invoke() {
        // When there is no active child fragment, the method returns before any dialog is created.
        val fragment = navigator.getActiveChildFragment() ?: return

        val data = GenericDialogModel(
            lotty = "novedades_aduanas.json",
            title = fragment.getString(R.string.your_customs_formalities_from_here),
            body = fragment.getString(R.string.customs_modal_description),
            buttonText = fragment.getString(R.string.i_want_to_know_more),
            buttonCancelText = fragment.getString(R.string.go_to_customs),
            isCustoms = true,
        )
        // The model is stored in the fragment arguments under "DATA", and the framework keeps
        // those arguments when it recreates the dialog.
        val dialog = GenericNewFeatureDialog()
            .apply { arguments = Bundle().apply { putParcelable("DATA", data) } }
        dialog.show(fragment.childFragmentManager, "genericNewFeatureDialog")
    }
}
