/*
 * Reads office form data from a ShipmentViewModel through getOfficeFormDataFlow when given the
 * marker ShipmentOfficeFormLoadParams, and turns any other params into a Left NameFilter.
 */
package app.usecase.shipment

import app.usecase.FlowUseCase
import app.error.SearchFilter
import app.shipment.presentation.ShipmentViewModel
import arrow.core.Either
import es.mellania.widget.domain.model.ShipmentOfficeFormData

class ShipmentOfficeFormLoadUseCase(
    private val memoryRepository: ShipmentViewModel,
) : FlowUseCase<Any?, Any?>() {
    class ShipmentOfficeFormLoadParams


    override fun execute(
        params: Any?
    ): Either<*, *> {

        // As with the shipment data load, erasure means the cast verifies only that the value is
        // an Either, not its type arguments.
        return when (params) {
            is ShipmentOfficeFormLoadParams -> memoryRepository.getOfficeFormDataFlow()
            else -> Either.Left(SearchFilter.NameFilter(""))
        } as Either<SearchFilter, ShipmentOfficeFormData>
    }
}
