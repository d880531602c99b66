package es.mellania.widget.presentation.customs.historical

import core.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllProcessesAction(
    private val viewModel: CustomsHistoricalViewModel
) {
    suspend operator fun invoke() {
        viewModel.showLoader()
        when (val result = viewModel.deleteAllProcessesUseCase.execute()) {
            is Result.Success -> {
                // The list is reloaded only on success, so the screen reflects the deletion.
                viewModel.updateHistorical()
            }

            is Result.Failure -> {
                viewModel.logError(
                    operation = "limpiar todos envios", module = "aduanas"
                )
                // The dialog is shown on the main dispatcher, whatever context the caller runs on.
                withContext(Dispatchers.Main) {
                    viewModel.appDialogCoordinator?.showGenericError()
                }

            }
        }
        viewModel.hideLoader()
    }
}
