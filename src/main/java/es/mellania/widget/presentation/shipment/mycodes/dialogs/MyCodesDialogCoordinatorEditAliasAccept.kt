package es.mellania.widget.presentation.shipment.mycodes.dialogs

/**  Callback de aceptar cambio de alias.*/
internal class MyCodesDialogCoordinatorEditAliasAccept(private val onAccept: (String) -> Unit) : (String) ->
Unit {

    /**
     * Passes the alias on unchanged. No trimming, empty check or validation happens here.
     */
    override fun invoke(alias: String) = onAccept(alias)
}
