package es.mellania.widget.presentation.shipment.mycodes.dialogs

/** Callback vacío (lambda) para ignorar el cambio de alias. */
internal object MyCodesDialogCoordinatorEditAliasIgnore: (String) -> Unit {
    /**
     * Discards the alias, even if empty. One shared instance, since it holds no state.
     */
    override fun invoke(it: String) = Unit

}
