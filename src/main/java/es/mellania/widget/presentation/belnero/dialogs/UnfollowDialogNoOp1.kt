package es.mellania.widget.presentation.belnero.dialogs

/**
 * Stateless object whose invoke takes nothing, returns Unit and does nothing.
 */
internal object UnfollowDialogNoOp1 : () -> Unit {

    override fun invoke() {
    }
}
