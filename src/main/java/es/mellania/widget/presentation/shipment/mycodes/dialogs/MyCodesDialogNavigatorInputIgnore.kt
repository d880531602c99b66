package es.mellania.widget.presentation.shipment.mycodes.dialogs

/** Callback vacío (lambda) para ignorar el nuevo código. */
internal object MyCodesDialogNavigatorInputIgnore : (String) -> Unit {
    /**
     * Drops the entered code, empty or not. Nothing is stored or forwarded.
     */
    override fun invoke(it: String) = Unit
}
