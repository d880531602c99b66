/*
 * Sends the registration request from the view model's scope: a child coroutine fetches the public
 * key and builds the request from registerData. The awaited result goes to handleError plus
 * tracking on failure, or to RegisterSuccessHandler on success.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.register.RegisterService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun RegisterViewModel.runRequestRegister() = viewModelScope.launch {

    val response = viewModelScope.async {
        // The key's id and publicKey go into the request, with a null id sent as an empty string.
        val keyInToken = fetchPublicKey()
        // Null text fields in registerData are sent as empty strings.
        registerUseCase.execute(
            RegisterService(
                code = this@runRequestRegister.registerData.phoneOtp.orEmpty(),
                id = keyInToken.id.orEmpty(),
                isRgpdId1 = this@runRequestRegister.registerData.commercialServices,
                isRgpdId2 = this@runRequestRegister.registerData.commercialCompanies,
                isRgpdId3 = this@runRequestRegister.registerData.commercialData,
                isRgpdId4 = this@runRequestRegister.registerData.commercialProfiling,
                isTermsAndConditionsAccepted = this@runRequestRegister.registerData.dataProtection,
                password = this@runRequestRegister.registerData.password.orEmpty(),
                phone = this@runRequestRegister.registerData.phoneNumber.orEmpty(),
                prefixPhone = this@runRequestRegister.registerData.phonePrefix.orEmpty(),
                username = this@runRequestRegister.registerData.email.orEmpty(),
                publicKey = keyInToken.publicKey
            )
        )
    }
    response.await().fold(
        {
            handleError(it)
            // Tracking runs only after the error has been handled.
            track("servicio registro", "registro")
        },
        RegisterSuccessHandler(this@runRequestRegister)
    )
}
