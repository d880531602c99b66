package es.mellania.widget.presentation.shipment.mycodes.dialogs

/** Callback que, al aceptar el diálogo de cambio de alias, pasa el nuevo alias a [onAccept]. */
internal class MyCodesDialogNavigatorEditAliasAccept(
    private val alias: String,
    private val onAccept: (String) -> Unit
) : (String) -> Unit {
    /**
     * Hands the alias received at call time to onAccept as is, without validating it.
     */
    override fun invoke(alias: String) = onAccept(alias)
}
