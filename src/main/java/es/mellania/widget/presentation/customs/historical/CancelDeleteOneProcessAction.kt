package es.mellania.widget.presentation.customs.historical

/**
 * This dismiss handler leaves the list and the selected shipment unchanged.
 */
class CancelDeleteOneProcessAction(
    viewModel: CustomsHistoricalViewModel
) : () -> Unit {
    // Cancelling the deletion needs no further work
    override fun invoke() {}
}
