package es.mellania.widget.presentation.belnero.dialogs

/**
 * Does nothing when called; one shared instance needing no arguments or state.
 */
internal object UnfollowDialogNoOp2 : () -> Unit {

    override fun invoke() {
    }
}
