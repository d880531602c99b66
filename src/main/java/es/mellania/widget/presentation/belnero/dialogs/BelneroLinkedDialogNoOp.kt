package es.mellania.widget.presentation.belnero.dialogs

/**
 * Callback with no arguments whose invoke returns at once without any effect.
 */
internal object BelneroLinkedDialogNoOp : () -> Unit {

    override fun invoke() {
    }
}
