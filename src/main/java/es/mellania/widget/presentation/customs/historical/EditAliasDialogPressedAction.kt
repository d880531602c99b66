/*
 * Changes the selected shipment's alias through editCustomsAlias. On success it patches the
 * procedures list already held by the view model instead of reloading the history. On failure it
 * logs the error and shows the edit_alias_error snackbar on the Main dispatcher. The loader is
 * shown before the call and hidden after either outcome.
 */
package es.mellania.widget.presentation.customs.historical

import app.customs.historical.CustomsHistoricalViewModel

import arrow.core.Either as Result
import app.customs.usecase.CustomsByCodeAndAlias
import app.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import es.mellania.widget.R

class EditAliasDialogPressedAction(
    private val viewModel: CustomsHistoricalViewModel,
    private val alias: String
) {
    suspend operator fun invoke() {
        viewModel.showLoader()

        when (viewModel.editCustomsAlias.execute(
            CustomsByCodeAndAlias.Request(
                code = viewModel.selectedCustomsShipment?.shipmentData?.code ?: "",
                alias = alias
            )
        ) as Result<*, *>) {
            is Result.Right -> {
                // Only a Result2.Success state yields items. Any other state becomes an empty
                // list, which is then posted as Result2.Empty.
                val updatedList = (viewModel.procedures.value as? Result2.Success)?.data.orEmpty()
                    .map {
                        // Items are matched on shipment code. For example, if the selected code is
                        // A1 and the alias is Casa, only the A1 item gets Casa and every other
                        // item is copied unchanged.
                        if (viewModel.selectedCustomsShipment?.shipmentData?.code == it.shipmentData?.code) {
                            it.copy(
                                shipmentData = it.shipmentData?.copy(
                                    alias = alias
                                )
                            )
                        } else {
                            it.copy()
                        }
                    }

                viewModel.procedures.postValue(if (updatedList.isEmpty())
                    Result2.Empty
                else
                    Result2.Success(data = updatedList))
            }

            is Result.Left -> {
                viewModel.logError(
                    errorType = "cambiar alias historico",
                    featureType = "aduanas"
                )
                withContext(Dispatchers.Main) {
                    viewModel.customsDialogCoordinator.showErrorSnackbar(R.string.edit_alias_error)
                }
            }
        }
        viewModel.hideLoader()
    }
}
