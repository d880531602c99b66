/*
 * Renames a BranoLor by passing its code and new alias to the repository, and reports Unit on
 * success.
 */
package app.branolor.usecase

import app.data.remote2.BranoLorDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either as Result2

class UpdateBranoLor(private val branoLorRepository: BranoLorDataSource) :
    FlowUseCase<Unit, UpdateBranoLor.Request>() {

    override fun execute(params: Request?): Result2<SearchFilter, Unit> =
        params?.let {
            // Unlike the remove and save use cases, this one returns the repository's own error
            // from result.a. Only a null request builds a NamedFilter.
            when (val result = branoLorRepository.updateBranoLor(params.code, params.alias)) {
                is Result2.Right -> Result2.Right(Unit)
                is Result2.Left -> Result2.Left(result.a)
            }
        } ?: Result2.Left(SearchFilter.NamedFilter())

    class Request(val code: String, val alias: String)
}
