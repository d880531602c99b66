/*
 * Deletes all customs processes through deleteAllCustomsProcesses with a null request. A Right
 * result refreshes the history through updateHistorical. A Left result logs the error and asks
 * appDialogCoordinator, if set, to show its dialog. The loader is shown first and hidden after
 * either branch.
 */
package es.mellania.widget.presentation.customs.historical

import app.customs.historical.CustomsHistoricalViewModel

import arrow.core.Either as Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllProcessesAction(
    private val viewModel: CustomsHistoricalViewModel
) {
    suspend operator fun invoke() {
        viewModel.showLoader()
        when (viewModel.deleteAllCustomsProcesses.execute(null) as Result<*, *>) {
            is Result.Right -> {
                CustomsHistoricalViewModel.updateHistorical(viewModel)
            }

            is Result.Left -> {
                viewModel.logError(
                    errorType = "limpiar todos envios", featureType = "aduanas"
                )
                // The dialog call runs on the Main dispatcher, whatever dispatcher the launching
                // scope uses.
                withContext(Dispatchers.Main) {
                    viewModel.appDialogCoordinator?.showDialog()
                }

            }
        }
        viewModel.hideLoader()
    }
}
