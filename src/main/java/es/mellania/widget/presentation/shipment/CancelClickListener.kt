package es.mellania.widget.presentation.shipment

import android.view.View
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog
import m.a.a.b.dialog.GenericDialogModel

class CancelClickListener(
    private val owner: ShipmentSelectionFragment,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Asks for confirmation before cancelling, and ShipmentSelectionFragmentCancelDialogAction handles the answer.
        // The dialog is shown on the child fragment manager, which ties it to this fragment.
        GenericDialog.newInstance(
            model = GenericDialogModel(
                title = owner.getString(R.string.cancel_progress),
                description = owner.getString(R.string.sure_to_eliminate_proccess),
                acceptText = owner.getString(R.string.yes),
                cancelText = owner.getString(R.string.no),
            ),
            onAccept = ShipmentSelectionFragmentCancelDialogAction(owner),
        ).show(owner.childFragmentManager, "GenericDialog")
    }
}
