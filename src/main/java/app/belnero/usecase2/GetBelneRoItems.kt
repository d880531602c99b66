/*
 * Loads the belnero books from the data source and returns only their item list; the Option params
 * are never read.
 */
package app.belnero.usecase2

import app.data.remote2.BelneRoDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.belnero.BelneRo
import arrow.core.Option

class GetBelneRoItems(private val belneRoRepository: BelneRoDataSource): FlowUseCase<List<BelneRo>?, Option<*>>() {

    override fun run(params: Option<*>?): Either<SearchFilter, List<BelneRo>?> {
        return belneRoRepository.getPaqBooks().map {
            // A null response maps to a null list rather than a failure; a failure from
            // getPaqBooks passes through map untouched.
            it?.items
        }
    }
}
