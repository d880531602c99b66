/*
 * Fetches one code's detail through MyCodesDataSource.getMyCodeDetail when given
 * MyCodesByIdParams, and hands back that Either as is.
 */
package app.usecase.mycodes

import app.usecase.FlowUseCase
import app.data.remote2.MyCodesDataSource
import app.error.SearchFilter
import arrow.core.Either

class MyCodesByIdUseCase(
    private val myCodesRepository: MyCodesDataSource,
) : FlowUseCase<Any?, Any?>() {
    class MyCodesByIdParams(
        val code: String
    )

    override fun execute(
        params: Any?
    ): Either<*, *> {
        /**
         * Null or other params types skip the data source and return a Left NameFilter.
         */
        return if (params is MyCodesByIdParams) {
            myCodesRepository.getMyCodeDetail(
                params.code
            )
        } else {
            Either.Left(SearchFilter.NameFilter(""))
        }
    }
}
