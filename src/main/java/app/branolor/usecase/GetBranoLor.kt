/*
 * Fetches a BranoLor by its code from the BranoLorDataSource as a FlowUseCase. A null request
 * gives a NameFilter Left and never reaches the repository.
 */
package app.branolor.usecase

import app.data.remote2.BranoLorDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.branoLor.BranoLor
import arrow.core.Either as Result2

class GetBranoLor(private var branoLorRepository: BranoLorDataSource) :
        FlowUseCase<BranoLor, GetBranoLor.Request>() {

    /**
     * The repository's Either is returned unchanged, so its own Left errors reach the caller as
     * they are.
     */
    override fun execute(params: Request?): Result2<SearchFilter, BranoLor> =
            when (params) {
                is Request -> branoLorRepository.getBranoLor(params.code)
                else -> Result2.Left(SearchFilter.NameFilter("closer card code"))
            }

    class Request(val code: String)
}
