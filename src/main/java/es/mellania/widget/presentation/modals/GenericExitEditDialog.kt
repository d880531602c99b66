/*
 * Asks whether to save before leaving an edit: the dialog's accept button reports
 * onExitEditConfirm and its cancel button exitEditCancel to the screen that opened it, which must
 * implement ExitEditListener to hear either.
 */
package es.mellania.widget.presentation.modals

import androidx.fragment.app.Fragment
import es.mellania.widget.R
import m.a.a.b.dialog.GenericDialogModel

/**
 * Leaving a step edited from the summary with changes: save them or leave without them.
 */
object GenericExitEditDialog {

    interface ExitEditListener {
        fun onExitEditConfirm()
        fun exitEditCancel()
    }

    fun show(screen: Fragment) {
        // Null when the screen doesn't implement ExitEditListener; then neither button calls
        // anything back.
        val listener = screen as? ExitEditListener
        GenericDialog.newInstance(
            GenericDialogModel(
                title = screen.getString(R.string.save_changes),
                description = screen.getString(R.string.want_to_save_changes_before_exit_or_lose_them),
                acceptText = screen.getString(R.string.save),
                cancelText = screen.getString(R.string.exit)
            ),
            onAccept = { listener?.onExitEditConfirm() },
            onCancel = { listener?.exitEditCancel() }
        ).show(screen.childFragmentManager, "GenericDialog")
    }
}
