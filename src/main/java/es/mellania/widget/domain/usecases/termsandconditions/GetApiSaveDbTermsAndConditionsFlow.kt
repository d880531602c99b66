/*
 * Returns the data source's observed terms at once while a background IO coroutine fetches fresh
 * ones and saves them on success; callers read only the observed stream, never the fetch result
 * directly.
 */
package es.mellania.widget.domain.usecases.termsandconditions

import app.data.remote2.TermsDataSource
import app.error.SearchFilter
import app.usecase.StateUseCase
import arrow.core.Either as ResponseResult
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GetApiSaveDbTermsAndConditionsFlow(private val repository: TermsDataSource) :
    StateUseCase<List<TermsAndConditions>, Any?>() {

    override fun run(parameter: Any?): Flow<ResponseResult<SearchFilter, List<TermsAndConditions>>> {
        val dbData = repository.observeTerms()
        // The launch is not awaited, so run returns before the load finishes and its failure never
        // reaches the returned flow.
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = repository.loadTerms()) {
                is ResponseResult.Right -> {
                    repository.areTermsAccepted()
                    repository.saveTerms(response.b)
                }

                is ResponseResult.Left -> {
                    repository.areTermsAccepted()
                }
            }
        }

        return dbData
    }
}
