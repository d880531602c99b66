/*
 * Stores the ShipmentData from ShipmentDataSaveParams into a ShipmentViewModel through
 * setShipmentData and reports success; ShipmentDataLoadUseCase reads shipment data through the
 * same view model type's getShipmentDataFlow.
 */
package app.usecase.shipment

import app.usecase.FlowUseCase
import app.error.SearchFilter
import app.shipment.presentation.ShipmentViewModel
import arrow.core.Either
import es.mellania.widget.domain.model.ShipmentData

class ShipmentDataSaveUseCase(
    private val memoryRepository: ShipmentViewModel,
) : FlowUseCase<Any?, Any?>() {
     class ShipmentDataSaveParams(
        val shipmentData: ShipmentData
    )


    override fun execute(
        params: Any?
    ): Either<*, *> {

        return when (params) {
            is ShipmentDataSaveParams -> {

                memoryRepository.setShipmentData(params.shipmentData)

                // Success is a fixed Right("Correct") built after the setter returns, so it
                // carries nothing from the view model about the write.
                Either.Right("Correct")
            }
            else -> Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
