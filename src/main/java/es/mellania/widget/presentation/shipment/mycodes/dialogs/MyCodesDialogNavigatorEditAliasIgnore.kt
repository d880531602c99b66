package es.mellania.widget.presentation.shipment.mycodes.dialogs

/** Callback vacío (lambda) para ignorar el cambio de alias. */
internal object MyCodesDialogNavigatorEditAliasIgnore : (String) -> Unit {
    /**
     * Discards the alias. As an object, every caller shares this one stateless instance.
     */
    override fun invoke(it: String) = Unit
}
