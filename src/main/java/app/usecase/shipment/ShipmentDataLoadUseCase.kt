/*
 * Reads the shipment data held by a ShipmentViewModel through getShipmentDataFlow; the empty
 * ShipmentDataLoadParams class only selects that branch.
 */
package app.usecase.shipment

import app.usecase.FlowUseCase
import app.error.SearchFilter
import app.shipment.presentation.ShipmentViewModel
import arrow.core.Either
import es.mellania.widget.domain.model.ShipmentData

class ShipmentDataLoadUseCase(
    private val memoryRepository: ShipmentViewModel,
) : FlowUseCase<Any?, Any?>() {
    class ShipmentDataLoadParams


    override fun execute(
        params: Any?
    ): Either<*, *> {

        // Because of type erasure, the cast to Either<SearchFilter, ShipmentData> is checked at
        // run time only as Either, so a non-Either result would throw ClassCastException here.
        return when (params) {
            is ShipmentDataLoadParams -> memoryRepository.getShipmentDataFlow()
            else -> Either.Left(SearchFilter.NameFilter(""))
        } as Either<SearchFilter, ShipmentData>
    }
}
