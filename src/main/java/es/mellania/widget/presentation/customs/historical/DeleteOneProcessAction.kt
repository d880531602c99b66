/*
 * Deletes the selected customs shipment by its code. A Right result refreshes the history, and a
 * Left result logs the failure and shows the coordinator's dialog on the Main dispatcher. The
 * shipment is read from the shared view model's selectedCustomsShipment, so a shipment must be
 * selected before this runs.
 */
package es.mellania.widget.presentation.customs.historical

import app.customs.historical.CustomsHistoricalViewModel

import arrow.core.Either as Result
import app.customs.usecase.CustomsByCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteOneProcessAction(
    private val viewModel: CustomsHistoricalViewModel
) {
    suspend operator fun invoke() {
        viewModel.showLoader()
        // If there is no selection, shipment data or code, the use case is skipped, but the loader
        // is still shown and then hidden.
        viewModel.selectedCustomsShipment?.shipmentData?.code?.let { code ->
            when (
                viewModel.deleteCustomsProcess.execute(CustomsByCode.Request(code = code)) as Result<*, *>) {
                is Result.Right -> {
                    CustomsHistoricalViewModel.updateHistorical(viewModel)
                }

                is Result.Left -> {
                    viewModel.logError(
                        errorType = "borrar envio",
                        featureType = "aduanas"
                    )
                    withContext(Dispatchers.Main) {
                        viewModel.appDialogCoordinator?.showDialog()
                    }
                }
            }
        }
        viewModel.hideLoader()
    }
}
