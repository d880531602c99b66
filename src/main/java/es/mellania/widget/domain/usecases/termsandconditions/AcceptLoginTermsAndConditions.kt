/*
 * Wraps the acceptance flag in a TyCAcceptRequest and sends it to the data source. A successful
 * reply is reduced to a TyCData that holds only its success field.
 */
package es.mellania.widget.domain.usecases.termsandconditions

import app.data.remote2.TermsDataSource
import app.common.result.Result2 as ServiceResult
import es.mellania.widget.domain.model.termsandconditions.TyCAcceptRequest
import es.mellania.widget.domain.model.termsandconditions.TyCData

class AcceptLoginTermsAndConditions(private val repository: TermsDataSource) {
    suspend fun execute(params: Boolean): ServiceResult<Exception, TyCData> {
        // A failure is passed through as the same object; a null success field counts as false.
        return when (val serviceResponse = repository.acceptTerms(TyCAcceptRequest(params))) {
            is ServiceResult.Failure -> serviceResponse
            is ServiceResult.Success -> ServiceResult.Success(TyCData(serviceResponse.value.success ?: false))
        }
    }
}
