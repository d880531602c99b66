/*
 * Loads terms and conditions through the data source, saves them when the load succeeds, and
 * returns the load result unchanged, whether success or failure.
 */
package es.mellania.widget.domain.usecases.termsandconditions

import app.data.remote2.TermsDataSource
import app.error.SearchFilter
import app.usecase.BaseUseCase
import arrow.core.Either as ResponseResult
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions

class GetApiSaveDbTermsAndConditions(private val repository: TermsDataSource) :
    BaseUseCase<List<TermsAndConditions>, Any?>() {

    override suspend fun run(params: Any?): ResponseResult<SearchFilter, List<TermsAndConditions>> {

        val response = repository.loadTerms()
        when (response) {
            is ResponseResult.Right -> {
                // Only a Right reaches here, so b holds the loaded list to store.
                repository.saveTerms(response.b)
            }

            is ResponseResult.Left -> {
                repository.areTermsAccepted()
            }
        }
        return response
    }
}
