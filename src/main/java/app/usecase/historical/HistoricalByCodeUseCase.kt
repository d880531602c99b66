/*
 * Deletes a historical item by code through HistoricalDataSource.deleteHistoricalItem when given
 * HistoricalByCodeParams, returning the source's Either unchanged.
 */
package app.usecase.historical

import app.usecase.FlowUseCase
import app.data.remote2.HistoricalDataSource
import app.error.SearchFilter
import arrow.core.Either

class HistoricalByCodeUseCase(
    private val historicalRepository: HistoricalDataSource,
) : FlowUseCase<Any?, Any?>() {
    class HistoricalByCodeParams(
        val code: String
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * The smart cast on params makes code readable here, and null or any other type yields a
         * Left NameFilter with no call made.
         */
        return if (params is HistoricalByCodeParams) {
            historicalRepository.deleteHistoricalItem(
                params.code
            )
        } else {
            Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
