package es.mellania.widget.presentation.shipment.mycodes.dialogs

/** Callback vacío (lambda) sin parámetros del diálogo para ingresar un nuevo código de envío. */
internal object MyCodesDialogNavigatorInputDismiss : () -> Unit {
    /**
     * Dismissing the new code dialog triggers no action. One shared, stateless instance.
     */
    override fun invoke() = Unit
}
