package app.branolor.usecase

import app.data.remote2.BranoLorDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.branoLor.BranoLor
import core.functional.Result2

class SaveBranoLor(private var branoLorRepository: BranoLorDataSource) :
        FlowUseCase<SaveBranoLor.Request, Result2<SearchFilter, Unit>>() {

    override fun execute(params: Request?): Result2<SearchFilter, Unit> =
        params?.let {
            // Only success or failure is kept. The saved payload becomes Unit, and any error is
            // replaced by a generic NamedFilter, the same as null input.
            when (branoLorRepository.saveBranoLor(params.branoLor)) {
                is Result2.Success -> Result2.Success(Unit)
                is Result2.Failure -> Result2.Failure(SearchFilter.NamedFilter())
            }
        } ?: Result2.Failure(SearchFilter.NamedFilter())

    class Request(val branoLor: BranoLor)
}
