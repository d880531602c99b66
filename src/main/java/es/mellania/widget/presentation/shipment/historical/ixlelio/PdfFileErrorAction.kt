/*
 * When called, passes control to the view model's PDF file error handling and adds nothing of its
 * own.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.history.ui.breakdown.IxlelioReuseViewModel

internal class PdfFileErrorAction(
    private val viewModel: IxlelioReuseViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.handlePdfFileError()
    }
}
