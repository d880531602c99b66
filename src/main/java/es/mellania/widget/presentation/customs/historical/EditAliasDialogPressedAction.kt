package es.mellania.widget.presentation.customs.historical

import core.result.Result
import app.customs.usecase.CustomsByCodeAndAlias
import es.mellania.widget.presentation.state.Result2
import kotlinx.coroutines.withContext
import es.mellania.widget.R

class EditAliasDialogPressedAction(
    private val viewModel: CustomsHistoricalViewModel,
    private val alias: String
) {
    suspend operator fun invoke() {
        viewModel.showLoader()

        when (val result = viewModel.customsByCodeAndAlias.execute(
            request = CustomsByCodeAndAlias.Request(
                code = viewModel.selectedShipment?.shipmentData?.code ?: "",
                alias = alias
            )
        )) {
            is Result.Success -> {
                // If the state is not Success, the list is empty. Only entries whose code equals
                // the selected code get the new alias. For example, with codes A and B and B
                // selected, only B changes.
                val updatedList = (viewModel.shipmentsState.value as? Result2.Success)?.data.orEmpty()
                    .map {
                        if (viewModel.selectedShipment?.shipmentData?.code == it.shipmentData?.code) {
                            it.copy(
                                shipmentData = it.shipmentData?.copy(
                                    alias = alias
                                )
                            )
                        } else {
                            it.copy()
                        }
                    }

                // An empty list is published as Result2.Empty instead of an empty Success.
                viewModel.shipmentsState.value = if (updatedList.isEmpty())
                    Result2.Empty
                else
                    Result2.Success(data = updatedList)
            }

            is Result.Failure -> {
                viewModel.logError(
                    operation = "cambiar alias historico",
                    module = "aduanas"
                )
                // The error message is shown on the main dispatcher given by appDispatchers.
                withContext(viewModel.appDispatchers.main) {
                    viewModel.errorNotifier.show(R.string.edit_alias_error)
                }
            }
        }
        viewModel.hideLoader()
    }
}
