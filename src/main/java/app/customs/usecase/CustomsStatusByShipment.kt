/*
 * Gets a shipment's customs state by its code and passes the repository's Either through
 * unchanged.
 */
package app.customs.usecase

import app.data.remote2.CustomsDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either as Result2

class CustomsStatusByShipment(private var customsRepository: CustomsDataSource):
        FlowUseCase<Any, CustomsStatusByShipment.Request>() {

    class Request (val shipmentCode: String)

    override fun execute(params: Request?): Result2<SearchFilter, Any> {
        /**
         * When the request is null, this returns a shipmentCode NameFilter Left and the repository
         * is never called.
         */
        return when(params) {
            is Request -> customsRepository.getCustomsShipment(params.shipmentCode)
            else -> Result2.Left(SearchFilter.NameFilter("shipmentCode"))
        }
    }
}
