package es.mellania.widget.presentation.belnero.dialogs

/**
 * Callback that takes a string, discards it, and does nothing else.
 */
internal object EditAliasDialogCallback : (String) -> Unit {

    override fun invoke(it: String) {
    }
}
