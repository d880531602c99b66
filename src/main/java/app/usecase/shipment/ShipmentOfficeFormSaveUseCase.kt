/*
 * Writes the ShipmentOfficeFormData carried by ShipmentOfficeFormSaveParams into a
 * ShipmentViewModel through setOfficeFormData, the counterpart of the office form load use case.
 */
package app.usecase.shipment

import app.usecase.FlowUseCase
import app.error.SearchFilter
import app.shipment.presentation.ShipmentViewModel
import arrow.core.Either
import es.mellania.widget.domain.model.ShipmentOfficeFormData

class ShipmentOfficeFormSaveUseCase(
    private val memoryRepository: ShipmentViewModel,
) : FlowUseCase<Any?, Any?>() {
     class ShipmentOfficeFormSaveParams(
        val shipmentOfficeFormData: ShipmentOfficeFormData
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {

        return when (params) {
            is ShipmentOfficeFormSaveParams -> {

                // The setter runs before the Right is built, so any exception it throws propagates
                // out of execute instead of becoming a Left.
                memoryRepository.setOfficeFormData(params.shipmentOfficeFormData)

                // The constant Right("Correct") is the only success value.
                Either.Right("Correct")
            }
            else -> Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
