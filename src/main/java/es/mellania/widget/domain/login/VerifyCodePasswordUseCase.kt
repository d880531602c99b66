/*
 * Checks a code by calling the repository's registerByDocument with the CodeService's code and id.
 * On success the value is mapped to a RegisterLoginSuccess, and on failure the result is passed
 * back unchanged.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.Result2 as Result
import app.mappers.toRegisterLoginSuccess
import es.mellania.widget.domain.RegisterLoginSuccess
import es.mellania.widget.domain.register.CodeService

class VerifyCodePasswordUseCase(
    private val repository: AuthRepository
) {
    suspend fun execute(service: CodeService): Result<Exception, RegisterLoginSuccess> {
        // Only the code and id fields of the CodeService reach the repository, in that order.
        return when (val result = repository.registerByDocument(service.code, service.id)) {
            is Result.Success -> Result.Success(result.value.toRegisterLoginSuccess())
            is Result.Failure -> result
        }
    }

}
