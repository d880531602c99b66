package es.mellania.widget.presentation.shipment.mycodes.dialogs

/** Callback vacío (lambda) sin parámetros del diálogo de cambio de alias. */
internal object MyCodesDialogNavigatorEditAliasDismiss : () -> Unit {
    /**
     * Dismissing the alias dialog triggers no action and leaves nothing to clean up.
     */
    override fun invoke() = Unit
}
