package es.mellania.widget.presentation.belnero.dialogs

/**
 * Single shared instance whose invoke takes no arguments and changes nothing.
 */
internal object BelneroUnlinkDialogNoOp1 : () -> Unit {

    override fun invoke() {
    }
}
