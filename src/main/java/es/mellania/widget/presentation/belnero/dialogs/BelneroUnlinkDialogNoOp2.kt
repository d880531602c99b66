package es.mellania.widget.presentation.belnero.dialogs

/**
 * Singleton callback that accepts no arguments and does no work when invoked.
 */
internal object BelneroUnlinkDialogNoOp2 : () -> Unit {

    override fun invoke() {
    }
}
