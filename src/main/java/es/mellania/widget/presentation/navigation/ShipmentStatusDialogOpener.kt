/*
 * Shows a two-button dialog over the navigator's active child fragment and passes the user's
 * choice to the optional onAccept or onCancel callback.
 */
package es.mellania.widget.presentation.navigation

import m.a.a.b.dialog.GenericDialogModel
import m.a.a.b.navigation.PaymentNavigator
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog

/**
 * Offers to activate shipment info; same title and animation as AdvertisementsDialogOpener.
 */
class ShipmentStatusDialogOpener(
    private val navigator: PaymentNavigator,
    private val onAccept: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
) : () -> Unit {
    override fun invoke() {
        // When there is no active child fragment, nothing is shown and neither callback runs.
        val fragment = navigator.activeChildFragment ?: return
        // The dialog is shown through the fragment's child fragment manager, which ties it to that
        // fragment's lifecycle, and getString needs the fragment to be attached.
        GenericDialog.open(
            GenericDialogModel(
                lottieSource = "empty_notificaciones_woman.json",
                title = fragment.getString(R.string.shipment_info_title),
                description = fragment.getString(R.string.shipment_info_description),
                acceptText = fragment.getString(R.string.activate),
                cancelText = fragment.getString(R.string.later)
            ),
            onAccept = onAccept,
            onCancel = onCancel
        ).show(fragment.childFragmentManager, "GenericDialog")
    }
}
