/*
 * Builds a transaction id from "00" plus the current epoch milliseconds, followed by the end of
 * the device id, so the total stays within 20 characters.
 */
package app.transaction.usecase

import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.common.getLastNCharacters

class GenerateTransactionId: FlowUseCase<String?, GenerateTransactionId.TransactionParams?>() {

    class TransactionParams(val deviceId: String?)

    override fun run(params: TransactionParams?): Either<SearchFilter, String?> {
        return if (params is TransactionParams) {
            val seconds = "00" + System.currentTimeMillis().toString()
            // The end of the device id fills the id up to 20 characters
            val maxLength = 20 - seconds.length
            // A null deviceId adds nothing, so the id is the prefix alone.
            val transactionId = "${seconds}${params.deviceId?.getLastNCharacters(maxLength) ?: ""}"
            Either.Right(transactionId)
        } else {
            Either.Left(SearchFilter.NameFilter("deviceId missing"))
        }
    }
}
