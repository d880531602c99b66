/*
 * Deletes the belnero stored under the given phone through the data source and returns its Boolean
 * result; null params fail with NameFilter "belnero phone".
 */
package app.belnero.usecase2

import app.data.remote2.BelneRoDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either

class GetBelneRoByPhone(private val belneRoRepository: BelneRoDataSource): FlowUseCase<Boolean, GetBelneRoByPhone.PhoneParams?>() {

    class PhoneParams(val phone: String)

    override fun run(params: PhoneParams?): Either<SearchFilter, Boolean> {
        return if (params is PhoneParams) {
            // The data source's success or failure comes back unchanged.
            belneRoRepository.removeBelneRo(params.phone)
        } else {
            Either.Left(SearchFilter.NameFilter("belnero phone"))
        }
    }
}
