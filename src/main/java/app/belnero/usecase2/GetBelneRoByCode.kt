package app.belnero.usecase2

import app.data.remote2.BelneRoDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either
import es.mellania.widget.domain.model.belnero.BelneRoDetail

/**
 * Null params never reach the repository; they come back as a NameFilter failure labelled "belnero
 * code".
 */
class GetBelneRoByCode(private val belneRoRepository: BelneRoDataSource): FlowUseCase<BelneRoDetail?, GetBelneRoByCode.CodeParams?>() {

    class CodeParams(val code: String)

    override fun run(params: CodeParams?): Either<SearchFilter, BelneRoDetail?> {
        return if (params is CodeParams) {
            belneRoRepository.getBelneRoDetail(params.code)
        } else {
            Either.Left(SearchFilter.NameFilter("belnero code"))
        }
    }
}
