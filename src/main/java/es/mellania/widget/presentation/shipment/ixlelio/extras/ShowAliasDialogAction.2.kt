package es.mellania.widget.presentation.shipment.ixlelio.extras

class ShowAliasDialogAction(
    private val viewModel: ShipmentExtrasViewModel
) : (String) -> Unit {
    /**
     * Stores the alias the dialog returns, then ends loading.
     */
    override fun invoke(alias: String) {
        viewModel.alias.l(alias)
        viewModel.loading.l(false)
    }
}
