package app.branolor.usecase

import app.data.remote2.BranoLorDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.branoLor.BranoLor
import core.functional.Result2

class GetBranoLor(private var branoLorRepository: BranoLorDataSource) :
        FlowUseCase<GetBranoLor.Request, Result2<SearchFilter, BranoLor>>() {

    /**
     * A null request fails with a NameFilter naming the card code; otherwise the repository result
     * is returned unchanged.
     */
    override fun execute(params: Request?): Result2<SearchFilter, BranoLor> =
            when (params) {
                is Request -> branoLorRepository.getBranoLor(params.code)
                else -> Result2.Failure(SearchFilter.NameFilter("closer card code"))
            }

    class Request(val code: String)
}
