/*
 * Requests the ixlelio document for the loaded shipment, marking pdfState as Loading first. It
 * then either passes the returned base64 and a built file name to the view model's openPdf with
 * the given action, or sets pdfState to a failure.
 */
package es.mellania.widget.presentation.shipment.historical

import app.result.Result as Result2
import arrow.core.Either
import app.usecase.historical.DocumentRequestUseCase
import es.mellania.widget.domain.model.DocumentType
import es.mellania.widget.domain.model.ItemDetailHistoricalResponse
import app.error.SearchFilter

/**
 * Fetches the ixlelio PDF for an already loaded shipment and opens it with the given action.
 */
class IxlelioPdfLoader(
    private val model: HistoricalViewModel,
    private val ixlelio: Result2.Success<ItemDetailHistoricalResponse>,
    private val action: PdfAction
) {

    suspend fun load() {

        model.pdfState.value = Result2.Loading

        val result = model.documentRequestUseCase.execute(
            DocumentRequestUseCase.DocumentRequestParams(
                documentId = ixlelio.data.shipmentCode,
                documentType = DocumentType.IXLELIO
            )
        )

        when (result) {
            is Either.Right -> {
                // A null body or a null document gives null here, which the next check treats as a
                // failure just like an empty string.
                val base64 = result.b?.document
                if (!base64.isNullOrEmpty()) {
                    // With no value in shipmentDataHolder nothing is opened and pdfState stays
                    // Loading.
                    model.shipmentDataHolder.value?.let { selectedShipment ->
                        val fileName =
                            "${DocumentType.IXLELIO.type}_${selectedShipment.attachment?.fileName}"
                        model.openPdf(base64, fileName, action)
                    }
                } else model.pdfState.value = Result2.Failure(SearchFilter.HourFilter)
            }

            is Either.Left -> {
                model.pdfState.value = Result2.Failure(SearchFilter.HourFilter)
            }
        }
    }
}
