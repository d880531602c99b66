package app.branolor.usecase

import app.data.remote2.BranoLorDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import core.functional.Result2

class RemoveBranoLor(private val branoLorRepository: BranoLorDataSource) :
        FlowUseCase<RemoveBranoLor.Request, Result2<SearchFilter, Unit>>() {

    override fun execute(params: Request?): Result2<SearchFilter, Unit> =
            params?.let {
                // Any repository failure becomes a generic NamedFilter, as does a null request, so
                // callers cannot tell the two apart.
                when (branoLorRepository.deleteBranoLor(params.code)) {
                    is Result2.Success -> Result2.Success(Unit)
                    is Result2.Failure -> Result2.Failure(SearchFilter.NamedFilter())
                }
            } ?: Result2.Failure(SearchFilter.NamedFilter())

    class Request(val code: String)
}
