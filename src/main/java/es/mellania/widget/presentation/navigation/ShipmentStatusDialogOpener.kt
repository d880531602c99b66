package es.mellania.widget.presentation.navigation

import m.a.a.b.dialog.GenericDialogModel
import m.a.a.b.navigation.PaymentNavigator
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog

/**
 * Offers to activate shipment info; same title and lotty as AdvertisementsDialogOpener, but
 * showCancelButtonStream keeps its default.
 */
class ShipmentStatusDialogOpener(
    private val navigator: PaymentNavigator,
    private val onAccept: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
) : () -> Unit {
    override fun invoke() {
        // Returns silently without an active child fragment; callbacks then never run.
        val fragment = navigator.getActiveChildFragment() ?: return
        GenericDialog.open(
            GenericDialogModel(
                lotty = "empty_notificaciones_woman.json",
                title = fragment.getString(R.string.shipment_info_title),
                body = fragment.getString(R.string.shipment_info_description),
                buttonText = fragment.getString(R.string.activate),
                buttonCancelText = fragment.getString(R.string.later)
            ),
            onAccept = onAccept,
            onCancel = onCancel
        ).show(fragment.childFragmentManager, "GenericDialog")
    }
}
