package es.mellania.widget.presentation.modals

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import es.mellania.widget.R

/**
 * Diálogo con un campo de texto: título, pista, texto inicial y dos botones. El fragmento que lo
 * abre ([Listener]) recibe el texto aceptado o la cancelación.
 */
class GenericInputDialog : DialogFragment() {

    interface Listener {
        fun onInputAccepted(text: String)
        fun onInputCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean("ARG_CANCELABLE", true)
        val input = EditText(requireContext()).apply {
            id = R.id.input_generic_dialog
            hint = args.getString("ARG_HINT_TEXT")
            setText(args.getString("ARG_DEFAULT_TEXT"))
        }
        val listener = parentFragment as? Listener
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("ARG_TITLE_TEXT"))
            .setView(input)
            .setPositiveButton(args.getString("ARG_ACCEPT_TEXT")) { _, _ -> listener?.onInputAccepted(input.text.toString().trim()) }
            .setNegativeButton(args.getString("ARG_CANCEL_TEXT")) { _, _ -> listener?.onInputCancelled() }
            .create()
    }

    companion object
}
