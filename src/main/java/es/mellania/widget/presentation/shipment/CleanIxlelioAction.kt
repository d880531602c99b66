package es.mellania.widget.presentation.shipment

import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog
import m.a.a.b.dialog.GenericDialogModel

class CleanIxlelioAction(
    private val owner: ShipmentSelectionFragment,
) : Function0<Unit> {
    /**
     * This only asks for confirmation, and ShipmentSelectionFragmentCleanIxlelioAction handles the answer. The popup
     * event is tracked on opening, whatever the user chooses.
     */
    override fun invoke() {
        owner.viewModel.trackEvent("pop up nuevo ixlelio")
        // Open custom pop up
        GenericDialog.newInstance(
            model = GenericDialogModel(
                title = owner.getString(R.string.restart_ixlelio_title),
                description = owner.getString(R.string.restart_ixlelio_description),
                acceptText = owner.getString(R.string.yes),
                cancelText = owner.getString(R.string.no),
            ),
            onAccept = ShipmentSelectionFragmentCleanIxlelioAction(owner),
        ).show(owner.childFragmentManager, "GenericDialog")
    }
}
