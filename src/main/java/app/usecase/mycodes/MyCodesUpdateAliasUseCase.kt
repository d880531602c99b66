/*
 * Forwards the UpdateAliasRequest inside MyCodesUpdateAliasParams to
 * MyCodesDataSource.updateMyCodeAlias and returns its Either, mirroring the historical alias
 * update for the my-codes source.
 */
package app.usecase.mycodes

import app.usecase.FlowUseCase
import app.data.remote2.MyCodesDataSource
import app.error.SearchFilter
import arrow.core.Either
import es.mellania.widget.domain.model.UpdateAliasRequest

class MyCodesUpdateAliasUseCase(
    private val myCodesRepository: MyCodesDataSource,
) : FlowUseCase<Any?, Any?>() {
    class MyCodesUpdateAliasParams(
        val updateAliasRequest: UpdateAliasRequest
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * A mismatched or null params value gives Left(SearchFilter.OpenFilter), the same fallback
         * as the historical alias update rather than NameFilter.
         */
        return if (params is MyCodesUpdateAliasParams) {
            myCodesRepository.updateMyCodeAlias(
                params.updateAliasRequest
            )
        } else {
            Either.Left(SearchFilter.OpenFilter)
        }
    }
}
