/*
 * Blocks a shipment in customs by building a CustomsBlock from the request and sending it to the
 * data source. Any missing input or missing result ends in one shipmentCode NameFilter Left.
 */
package app.customs.usecase

import app.data.remote2.CustomsDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.customs.CustomsBlock
import es.mellania.widget.domain.model.customs.ShipmentAction
import arrow.core.Either as Result2

class CustomsBlockShipment(private val customsRepository: CustomsDataSource) :
        FlowUseCase<Unit, CustomsBlockShipment.Request>() {

    class Request(val shipmentCode: String, val action:ShipmentAction)

    override fun execute(params: Request?): Result2<SearchFilter, Unit> {
        params?.let {
            // The block joins the shipment code and the action's code with the fixed values "2"
            // and 30. A null result from blockCustoms falls through to the Left below.
            customsRepository.blockCustoms(CustomsBlock(it.shipmentCode, "2", it.action.code, 30))?.let {
                // Because let is inline, this return exits execute directly and skips the fallback
                // Left.
                return it
            }
        }
        return Result2.Left(SearchFilter.NameFilter("shipmentCode"))
    }
}
