/*
 * Deletes a BranoLor by code and turns the repository's outcome into a Unit success or a
 * NamedFilter failure.
 */
package app.branolor.usecase

import app.data.remote2.BranoLorDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either as Result2

class RemoveBranoLor(private val branoLorRepository: BranoLorDataSource) :
        FlowUseCase<Unit, RemoveBranoLor.Request>() {

    override fun execute(params: Request?): Result2<SearchFilter, Unit> =
            params?.let {
                // The repository's Right value is dropped for Unit. Any Left is replaced by a new
                // NamedFilter, so its detail is lost, the same Left a null request gets.
                when (branoLorRepository.deleteBranoLor(params.code)) {
                    is Result2.Right -> Result2.Right(Unit)
                    is Result2.Left -> Result2.Left(SearchFilter.NamedFilter())
                }
            } ?: Result2.Left(SearchFilter.NamedFilter())

    class Request(val code: String)
}
