/*
 * Submits a shipment office form to the office form data source and returns its response or
 * failure unchanged.
 */
package app.ixlelio.usecase

import app.data.remote2.OfficeFormDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.OfficeFormResponse
import es.mellania.widget.domain.model.ShipmentOfficeFormData

/**
 * Null params fail with the same "shipment data" label that GetIxlelioResponse uses.
 */
class GetShipmentOffice(private val officeFormRepository: OfficeFormDataSource): FlowUseCase<OfficeFormResponse?, GetShipmentOffice.OfficeFormParams?>() {

    /**
     * Wraps the form data so that it fits the use case's single nullable params type.
     */
    class OfficeFormParams(val formData: ShipmentOfficeFormData)

    override fun run(params: OfficeFormParams?): Either<SearchFilter, OfficeFormResponse?> {
        return if (params is OfficeFormParams) {
            // formData is not checked here, so the data source alone decides whether the call
            // succeeds.
            officeFormRepository.submitOfficeForm(params.formData)
        } else {
            Either.Left(SearchFilter.NameFilter("shipment data"))
        }
    }
}
