/*
 * Adds a BelneRo through the data source and passes its Unit success or its failure straight back
 * to the caller.
 */
package app.belnero.usecase2

import app.data.remote2.BelneRoDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.belnero.BelneRo

/**
 * Only a non-null BelneRoParams reaches the repository; null yields a NameFilter failure.
 */
class GetBelneRoDetail(private val belneRoRepository: BelneRoDataSource): FlowUseCase<Unit, GetBelneRoDetail.BelneRoParams?>() {

    class BelneRoParams(val belneRo: BelneRo)

    override fun run(params: BelneRoParams?): Either<SearchFilter, Unit> {
        return if (params is BelneRoParams) {
            belneRoRepository.addBelneRo(params.belneRo)
        } else {
            // The failure label is "belnero code", the same text GetBelneRoByCode uses, even
            // though the input here is a whole BelneRo.
            Either.Left(SearchFilter.NameFilter("belnero code"))
        }
    }
}
