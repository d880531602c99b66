/*
 * Submits the code and id to confirmRegister, converting a success into RegisterLoginSuccess and
 * returning a failure unchanged.
 */
package es.mellania.widget.domain.register

import app.common.result.Result2
import app.data.register.RegisterDataSource
import app.mappers.toRegisterLoginSuccess
import es.mellania.widget.domain.RegisterLoginSuccess

class VerifyCodeUseCase(private val repository: RegisterDataSource) {

    suspend fun execute(params: CodeService): Result2<Exception, RegisterLoginSuccess> {
        val verifyCode = repository.confirmRegister(params.code, params.id)
        // The Failure case is returned directly because its Exception type already fits the
        // declared result.
        return when (verifyCode) {
            is Result2.Success -> Result2.Success(verifyCode.value.toRegisterLoginSuccess())
            is Result2.Failure -> verifyCode
        }
    }

}
