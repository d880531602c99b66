/*
 * Hands a file result carrying a SearchFilter to the PDF file error dialog, with
 * PdfFileErrorAction and PdfFileErrorRetryAction as its two callbacks.
 */
package es.mellania.widget.presentation.shipment.ixlelio.extras

import app.error.SearchFilter

class ActivityResultFileAction(
    private val viewModel: ShipmentExtrasViewModel
) : (SearchFilter) -> Unit {
    override fun invoke(data: SearchFilter) {
        viewModel.dialogCoordinator.showPdfFileErrorDialog(
            data,
            PdfFileErrorAction(viewModel),
            PdfFileErrorRetryAction(viewModel)
        )
    }
}
