package es.mellania.widget.presentation

import androidx.fragment.app.Fragment
import es.mellania.widget.R
import es.mellania.widget.presentation.modals.GenericDialog
import m.a.a.b.dialog.GenericDialogModel

/** Asks the user to confirm; onAccept runs on "Aceptar", onCancel on "Cancelar". */
fun Fragment.showConfirmation(onAccept: () -> Unit, onCancel: (() -> Unit)?) {
    GenericDialog.newInstance(
        GenericDialogModel(title = getString(R.string.confirmation_title), acceptText = getString(R.string.accept), cancelText = getString(R.string.cancel)),
        onAccept, onCancel
    ).show(childFragmentManager, "Confirmation")
}
