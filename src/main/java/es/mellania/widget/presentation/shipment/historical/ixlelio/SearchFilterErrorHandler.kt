/*
 * Handles a search filter error by showing the retry files dialog for that filter; retrying runs
 * PdfFileErrorAction, which passes on to the view model's PDF file error handling.
 */
package es.mellania.widget.presentation.shipment.historical.ixlelio

import app.error.SearchFilter
import app.history.ui.breakdown.IxlelioReuseViewModel

internal class SearchFilterErrorHandler(
    private val viewModel: IxlelioReuseViewModel
) : (SearchFilter) -> Unit {

    override fun invoke(filter: SearchFilter) {
        // The cancel action keeps the dialog's default
        viewModel.dialogs.showRetryFilesDialog(
            filter = filter,
            onRetry = PdfFileErrorAction(viewModel)
        )
    }
}
