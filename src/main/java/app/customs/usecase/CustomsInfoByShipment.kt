/*
 * Gets the customs circuit of a shipment by its code. The repository's result goes to the caller
 * unchanged.
 */
package app.customs.usecase

import app.data.remote2.CustomsDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either as Result2

class CustomsInfoByShipment(private var customsRepository: CustomsDataSource):
        FlowUseCase<Any, CustomsInfoByShipment.Request>() {

    class Request (val shipmentCode: String)

    override fun execute(params: Request?): Result2<SearchFilter, Any> {
        /**
         * The type check only rules out a null request, which then gets a shipmentCode NameFilter
         * Left.
         */
        return when(params) {
            is Request -> customsRepository.getCircuit(params.shipmentCode)
            else -> Result2.Left(SearchFilter.NameFilter("shipmentCode"))
        }
    }
}
