/*
 * Loads the historical list through HistoricalDataSource.getHistorical; the params class carries
 * no data and only acts as the marker that selects this branch.
 */
package app.usecase.historical

import app.usecase.FlowUseCase
import app.data.remote2.HistoricalDataSource
import app.error.SearchFilter
import arrow.core.Either

class HistoricalLatestUseCase(
    private val historicalRepository: HistoricalDataSource,
) : FlowUseCase<Any?, Any?>() {
    class HistoricalLatestParams

    override fun execute(
        params: Any?
    ): Either<*, *> {
        // Anything else, including null, returns a Left NameFilter.
        return when (params) {
            is HistoricalLatestParams -> historicalRepository.getHistorical()
            else -> Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
