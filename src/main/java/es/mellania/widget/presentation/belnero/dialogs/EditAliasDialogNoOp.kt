package es.mellania.widget.presentation.belnero.dialogs

/**
 * Callback with no parameters; calling it has no effect at all.
 */
internal object EditAliasDialogNoOp : () -> Unit {

    override fun invoke() {
    }
}
