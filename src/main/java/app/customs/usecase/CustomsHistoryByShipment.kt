/*
 * Looks up the customs status history of a shipment by its code. The untyped repository result
 * passes straight through, and a null request gives a shipmentCode Left.
 */
package app.customs.usecase

import app.data.remote2.CustomsDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either as Result2

class CustomsHistoryByShipment(private var customsRepository: CustomsDataSource):
        FlowUseCase<Any, CustomsHistoryByShipment.Request>() {

    class Request (val shipmentCode: String)

    override fun execute(params: Request?): Result2<SearchFilter, Any> {
        /**
         * The is Request branch here only checks for null. The repository's Either is returned as
         * is, with Any as its success type.
         */
        return when(params) {
            is Request -> customsRepository.getCustomStatus(params.shipmentCode)
            else -> Result2.Left(SearchFilter.NameFilter("shipmentCode"))
        }
    }
}
