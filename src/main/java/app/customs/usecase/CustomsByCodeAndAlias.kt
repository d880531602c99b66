/*
 * Releases customs for a code and alias pair. The data source is called only when both strings are
 * present, and every other case becomes a NameFilter Left.
 */
package app.customs.usecase

import app.data.remote2.CustomsDataSource
import app.error.SearchFilter
import app.usecase.FlowUseCase
import arrow.core.Either as Result2

class CustomsByCodeAndAlias(private val customsRepository: CustomsDataSource) :
        FlowUseCase<Unit, CustomsByCodeAndAlias.Request>() {

    class Request(val code: String, val alias: String)

    override fun execute(params: Request?): Result2<SearchFilter, Unit> {

        params?.let { request ->
            val code = request.code
            val alias = request.alias
            val result =
                    if (code.isNotEmpty() && alias.isNotEmpty()) {
                        customsRepository.releaseCustoms(code, alias)
                    } else {
                        Result2.Left(SearchFilter.NameFilter("Code or alias are empty"))
                    }
            // This return leaves execute directly. A null release result falls through to "Missing
            // parameter", the same as a null request.
            result?.let { return it }
        }
        return Result2.Left(SearchFilter.NameFilter("Missing parameter"))
    }
}
