/*
 * Shows a confirmation dialog with a Lottie animation over the navigator's active child fragment
 * and passes the user's choice to the optional onAccept or onCancel callback. Its texts differ
 * from ShipmentStatusDialogOpener only in the description and the accept label.
 */
package es.mellania.widget.presentation.navigation

import m.a.a.b.dialog.GenericDialogModel
import m.a.a.b.navigation.PaymentNavigator
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog

class AdvertisementsDialogOpener(
    private val navigator: PaymentNavigator,
    private val onAccept: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
) : () -> Unit {
    override fun invoke() {
        // When there is no active child fragment, the call does nothing and neither callback runs.
        val fragment = navigator.activeChildFragment ?: return
        GenericDialog.open(
            GenericDialogModel(
                lottieSource = "empty_notificaciones_woman.json",
                title = fragment.getString(R.string.shipment_info_title),
                description = fragment.getString(R.string.shipment_info_settings_description),
                acceptText = fragment.getString(R.string.go_settings),
                cancelText = fragment.getString(R.string.later),
            ),
            onAccept = onAccept,
            onCancel = onCancel
        ).show(fragment.childFragmentManager, "GenericDialog")
    }
}
