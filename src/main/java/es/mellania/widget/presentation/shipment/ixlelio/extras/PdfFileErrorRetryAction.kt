/*
 * Second callback of the PDF file error dialog: it only reports a tracking event and changes no
 * view model state.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import app.ui.helpers.invokeWithListener

class PdfFileErrorRetryAction(
    private val viewModel: ShipmentExtrasViewModel
) : () -> Unit {
    override fun invoke() {
        invokeWithListener("f9cd7a1fdd926f999a68b2ba0e5dc9c5", viewModel.tracker)
    }
}
