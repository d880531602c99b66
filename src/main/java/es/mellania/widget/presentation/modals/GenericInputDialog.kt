/*
 * Builds a one-field text dialog from its arguments bundle and reports the result two ways:
 * through the lambdas passed to newInstance, and to the parent fragment if it implements Listener.
 * newInstance puts the texts and the cancelable flag in the arguments and keeps the lambdas in
 * fields. onCreateView reads them back and wires each button to dismiss first, then call both
 * receivers.
 */
package es.mellania.widget.presentation.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import es.mellania.widget.R

/**
 * A dialog that asks for one text: its title, the field's hint and starting text, and two
 * buttons. The accept button hands the text to onAccept.
 */
class GenericInputDialog : DialogFragment() {

    /** A screen that opens the dialog as its child gets the accepted text or the cancellation. */
    interface Listener {
        fun onInputAccepted(text: String)
        fun onInputCancelled()
    }

    /**
     * Held only in memory, unlike the texts, which live in the arguments bundle.
     */
    private var onAccept: ((String) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val view = inflater.inflate(R.layout.view_generic_input_dialog, container, false)
        // Back and outside taps close the dialog unless the caller passed cancelable = false; with
        // no argument it stays true.
        isCancelable = args.getBoolean(ARG_CANCELABLE, true)
        view.findViewById<TextView>(R.id.tv_input_dialog_title).text = args.getString(ARG_TITLE_TEXT)
        val input = view.findViewById<EditText>(R.id.et_input_dialog)
        input.hint = args.getString(ARG_HINT_TEXT)
        input.setText(args.getString(ARG_DEFAULT_TEXT))
        view.findViewById<Button>(R.id.btn_input_dialog_accept).apply {
            text = args.getString(ARG_ACCEPT_TEXT)
            setOnClickListener {
                dismiss()
                // onAccept gets the text as typed and the parent Listener gets it trimmed: for "
                // Casa " the lambda receives "  Casa " and onInputAccepted receives "Casa".
                onAccept?.invoke(input.text.toString())
                (parentFragment as? Listener)?.onInputAccepted(input.text.toString().trim())
            }
        }
        view.findViewById<Button>(R.id.btn_input_dialog_cancel).apply {
            text = args.getString(ARG_CANCEL_TEXT)
            setOnClickListener {
                dismiss()
                // Both receivers are optional; with neither set, cancel only closes the dialog.
                onCancel?.invoke()
                (parentFragment as? Listener)?.onInputCancelled()
            }
        }
        return view
    }

    companion object {
        const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        const val ARG_HINT_TEXT = "ARG_HINT_TEXT"
        const val ARG_DEFAULT_TEXT = "ARG_DEFAULT_TEXT"
        const val ARG_ACCEPT_TEXT = "ARG_ACCEPT_TEXT"
        const val ARG_CANCEL_TEXT = "ARG_CANCEL_TEXT"
        const val ARG_CANCELABLE = "ARG_CANCELABLE"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: String?,
            hint: String?,
            input: String?,
            acceptText: String?,
            onAccept: ((String) -> Unit)? = null,
            cancelText: String?,
            onCancel: (() -> Unit)? = null,
            cancelable: Boolean = true
        ) = GenericInputDialog().apply {
            arguments = bundleOf(
                ARG_TITLE_TEXT to title, ARG_HINT_TEXT to hint, ARG_DEFAULT_TEXT to input,
                ARG_ACCEPT_TEXT to acceptText, ARG_CANCEL_TEXT to cancelText, ARG_CANCELABLE to cancelable
            )
            this.onAccept = onAccept
            this.onCancel = onCancel
        }
    }
}
