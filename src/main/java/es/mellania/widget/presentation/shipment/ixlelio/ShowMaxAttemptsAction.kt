/*
 * Finishes the ixlelio flow, then reports the analytics screen. Being a () -> Unit, it serves as a
 * plain callback.
 */
package es.mellania.widget.presentation.shipment.ixlelio

import app.ui.helpers.invokeWithListener
import app.files.IxlelioViewModel

class ShowMaxAttemptsAction(
    private val viewModel: IxlelioViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.finishFlow()
        invokeWithListener("3bb0923e1391fb3ee71151e865861797", viewModel.analyticsScreen)
    }
}
