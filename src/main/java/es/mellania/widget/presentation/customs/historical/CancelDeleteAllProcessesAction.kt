package es.mellania.widget.presentation.customs.historical

import app.customs.historical.CustomsHistoricalViewModel

/**
 * This dismiss handler leaves the list and the selected shipment unchanged.
 */
class CancelDeleteAllProcessesAction(
    viewModel: CustomsHistoricalViewModel
) : () -> Unit {
    // Cancelling the deletion needs no further work
    override fun invoke() {}
}
