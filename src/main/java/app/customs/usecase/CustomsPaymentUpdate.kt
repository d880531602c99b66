/*
 * Sends a CustomsInfoPayment to the data source to get its payment reference. It unwraps nullable
 * layers one after another and returns the first result that is not null.
 */
package app.customs.usecase

import app.data.remote2.CustomsDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.customs.CustomsInfoPayment
import arrow.core.Either as Result2

class CustomsPaymentUpdate(private val customsRepository: CustomsDataSource) :
        FlowUseCase<Any, CustomsPaymentUpdate.Request>() {

    class Request(val payment: CustomsInfoPayment?)

    override fun execute(params: Request?): Result2<SearchFilter, Any> {
        /**
         * A null request, a null payment, or a null result from getCustomsPaymentReference all end
         * in the same shipmentCode NameFilter Left. The inner return exits execute directly.
         */
        params?.let { request ->
            request.payment?.let {
                customsRepository.getCustomsPaymentReference(it)?.let {
                    return it
                }
            }
        }
        return Result2.Left(SearchFilter.NameFilter("shipmentCode"))
    }
}
