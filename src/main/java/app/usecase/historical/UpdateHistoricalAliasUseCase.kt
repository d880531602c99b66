/*
 * Sends an UpdateAliasRequest to HistoricalDataSource.updateHistoricalAlias when it is wrapped in
 * UpdateHistoricalAliasParams, returning that call's Either directly.
 */
package app.usecase.historical

import app.usecase.FlowUseCase
import app.data.remote2.HistoricalDataSource
import app.error.SearchFilter
import arrow.core.Either
import es.mellania.widget.domain.model.UpdateAliasRequest

class UpdateHistoricalAliasUseCase(
    private val historicalRepository: HistoricalDataSource,
) : FlowUseCase<Any?, Any?>() {
    class UpdateHistoricalAliasParams(
        val updateAliasRequest: UpdateAliasRequest
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * A wrong or null params value yields Left(SearchFilter.OpenFilter), a different Left from
         * the NameFilter that the lookup use cases in this package return.
         */
        return if (params is UpdateHistoricalAliasParams) {
            historicalRepository.updateHistoricalAlias(
                params.updateAliasRequest
            )
        } else {
            Either.Left(SearchFilter.OpenFilter)
        }
    }
}
