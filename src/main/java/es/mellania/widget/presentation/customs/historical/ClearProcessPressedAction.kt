/*
 * Launches DeleteOneProcessAction in the view model's scope, so invoke returns at once while the
 * selected shipment is deleted in a coroutine.
 */
package es.mellania.widget.presentation.customs.historical

import app.customs.historical.CustomsHistoricalViewModel

import kotlinx.coroutines.launch

class ClearProcessPressedAction(
    private val viewModel: CustomsHistoricalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.scope.launch {
            DeleteOneProcessAction(viewModel).invoke()
        }
    }
}
