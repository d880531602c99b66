/*
 * First callback of the PDF file error dialog: lets the view model handle the error, then reports
 * a tracking event.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import app.ui.helpers.invokeWithListener

class PdfFileErrorAction(
    private val viewModel: ShipmentExtrasViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handlePdfFileError()
        invokeWithListener("ba3c65acf8e0d4d779b7331cf72b26ec", viewModel.tracker)
    }
}
