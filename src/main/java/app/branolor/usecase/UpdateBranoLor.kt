package app.branolor.usecase

import app.data.remote2.BranoLorDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import core.functional.Result2

class UpdateBranoLor(private val branoLorRepository: BranoLorDataSource) :
    FlowUseCase<UpdateBranoLor.Request, Result2<SearchFilter, Unit>>() {

    override fun execute(params: Request?): Result2<SearchFilter, Unit> =
        params?.let {
            // Unlike remove and save, a repository failure passes its own error through. Only a
            // null request gets the generic NamedFilter.
            when (val result = branoLorRepository.updateBranoLor(params.code, params.alias)) {
                is Result2.Success -> Result2.Success(Unit)
                is Result2.Failure -> Result2.Failure(result.error)
            }
        } ?: Result2.Failure(SearchFilter.NamedFilter())

    class Request(val code: String, val alias: String)
}
