/*
 * Cancels customs for a code. Input is checked before the data source is called, and each failure
 * path gets its own NameFilter message.
 */
package app.customs.usecase

import app.data.remote2.CustomsDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either as Result2

class CustomsByCode(private val repository: CustomsDataSource) :
        FlowUseCase<Unit, CustomsByCode.Request>() {

    class Request(val code: String)

    override fun execute(params: Request?): Result2<SearchFilter, Unit> {

        params?.let {
            val code = it.code
            val result =
                    if (code.isNotEmpty()) {
                        // Only a non-empty code reaches the repository. For example, code "" gives
                        // Left("Missing code parameter") with no remote call.
                        repository.cancelCustoms(code)
                    } else {
                        Result2.Left(SearchFilter.NameFilter("Missing code parameter"))
                    }
            // A null cancelCustoms result is not returned here. Control then goes on to the
            // generic "Missing parameter" Left, the same one a null request gets.
            result?.let { return it }
        }
        return Result2.Left(SearchFilter.NameFilter("Missing parameter"))
    }
}
