/*
 * Reads one historical item by code through HistoricalDataSource.getHistoricalItem when given
 * HistoricalByIdParams, and passes the resulting Either back untouched.
 */
package app.usecase.historical

import app.usecase.FlowUseCase
import app.data.remote2.HistoricalDataSource
import app.error.SearchFilter
import arrow.core.Either

class HistoricalByIdUseCase(
    private val historicalRepository: HistoricalDataSource,
) : FlowUseCase<Any?, Any?>() {
    class HistoricalByIdParams(
        val code: String
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * Any params that are not HistoricalByIdParams, null included, short-circuit to a Left
         * NameFilter.
         */
        return if (params is HistoricalByIdParams) {
            historicalRepository.getHistoricalItem(
                params.code
            )
        } else {
            Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
