package es.mellania.widget.presentation.customs.historical

import core.result.Result
import app.customs.usecase.CustomsByCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteOneProcessAction(
    private val viewModel: CustomsHistoricalViewModel
) {
    suspend operator fun invoke() {
        viewModel.showLoader()
        // With no selected shipment or code, nothing is deleted and no error is shown. The loader
        // still shows and hides.
        viewModel.selectedShipment?.shipmentData?.code?.let { code ->
            when (val result =
                viewModel.customsByCode.execute(request = CustomsByCode.Request(code = code))) {
                is Result.Success -> {
                    viewModel.updateHistorical()
                }

                is Result.Failure -> {
                    viewModel.logError(
                        operation = "borrar envio",
                        module = "aduanas"
                    )
                    // The dialog is shown on the main dispatcher, whatever context the caller runs
                    // on.
                    withContext(Dispatchers.Main) {
                        viewModel.appDialogCoordinator?.showGenericError()
                    }
                }
            }
        }
        viewModel.hideLoader()
    }
}
