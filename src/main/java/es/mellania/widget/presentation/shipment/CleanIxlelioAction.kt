package es.mellania.widget.presentation.shipment

import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog
import m.a.a.b.dialog.GenericDialogModel

class CleanIxlelioAction(
    private val owner: ShipmentSelectionFragment,
) : Function0<Unit> {
    /**
     * This only asks for confirmation, and CleanIxlelioCallback handles the answer. The popup
     * event is tracked on opening, whatever the user chooses.
     */
    override fun invoke() {
        owner.viewModel.trackEvent("pop up nuevo ixlelio")
        // Open custom pop up
        GenericDialog.create(
            model = GenericDialogModel(
                title = owner.getString(R.string.restart_ixlelio_title),
                description = owner.getString(R.string.restart_ixlelio_description),
                yesText = owner.getString(R.string.yes),
                noText = owner.getString(R.string.no),
            ),
            callback = CleanIxlelioCallback(owner),
        ).show(owner.childFragmentManager, "GenericDialog")
    }
}
