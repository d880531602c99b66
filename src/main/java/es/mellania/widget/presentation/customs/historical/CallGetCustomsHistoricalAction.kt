/*
 * Runs CustomsHistoricalViewModel.updateHistorical between showLoader and hideLoader, so the
 * loader is hidden only after the suspending update returns.
 */
package es.mellania.widget.presentation.customs.historical

import app.customs.historical.CustomsHistoricalViewModel

class CallGetCustomsHistoricalAction(
    private val viewModel: CustomsHistoricalViewModel
) {
    suspend operator fun invoke() {
        viewModel.showLoader()
        CustomsHistoricalViewModel.updateHistorical(viewModel)
        viewModel.hideLoader()
    }
}
