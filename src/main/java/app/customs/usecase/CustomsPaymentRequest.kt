/*
 * Asks the customs data source for a payment URL, built from bank, account, holder, reference and
 * type wrapped in a PaymentInfo. A null request gives a "Missing parameters" Left.
 */
package app.customs.usecase

import app.data.remote2.CustomsDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.customs.PaymentInfo
import arrow.core.Either as Result2

class CustomsPaymentRequest(private var customsRepository: CustomsDataSource):
        FlowUseCase<Any, CustomsPaymentRequest.Request>() {

    /**
     * The type may be null and is passed to PaymentInfo unchanged. Execute copies only these five
     * fields into PaymentInfo, and extra defaults to null.
     */
    class Request (val bank: String, val account: String, val holder: String, val reference: String, val type: String?, val extra: Any? = null)

    override fun execute(params: Request?): Result2<SearchFilter, Any> {
        /**
         * The repository's Either, success type Any, is returned without mapping.
         */
        return when(params) {
            is Request -> customsRepository.getPaymentUrl(PaymentInfo(params.bank, params.account, params.holder, params.reference, params.type))
            else -> Result2.Left(SearchFilter.NameFilter("Missing parameters"))
        }
    }
}
