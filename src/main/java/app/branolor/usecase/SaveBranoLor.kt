/*
 * Saves a whole BranoLor through the data source and reduces the outcome to Unit or a NamedFilter
 * error.
 */
package app.branolor.usecase

import app.data.remote2.BranoLorDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import es.mellania.widget.domain.model.branoLor.BranoLor
import arrow.core.Either as Result2

class SaveBranoLor(private var branoLorRepository: BranoLorDataSource) :
        FlowUseCase<Unit, SaveBranoLor.Request>() {

    override fun execute(params: Request?): Result2<SearchFilter, Unit> =
        params?.let {
            // Only the Right or Left shape of the save result matters. A repository Left becomes a
            // bare NamedFilter, the same Left returned when the request is null.
            when (branoLorRepository.saveBranoLor(params.branoLor)) {
                is Result2.Right -> Result2.Right(Unit)
                is Result2.Left -> Result2.Left(SearchFilter.NamedFilter())
            }
        } ?: Result2.Left(SearchFilter.NamedFilter())

    class Request(val branoLor: BranoLor)
}
