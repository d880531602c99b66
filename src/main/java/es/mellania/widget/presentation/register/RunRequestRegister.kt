package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.core.common.functional.fold
import es.mellania.widget.domain.register.RegisterService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun RegisterViewModel.runRequestRegister() = viewModelScope.launch {

    val response = viewModelScope.async {
        // The key is fetched before registering because its id becomes requestId and its publicKey
        // is sent as key.
        val keyInToken = fetchPublicKey()
        // Missing OTP, password, phone number, prefix and email are sent as empty strings, never
        // null.
        registerUseCase.execute(
            service = RegisterService(
                otp = this@runRequestRegister.registerData.phoneOtp.orEmpty(),
                requestId = keyInToken.id,
                commercialServices = this@runRequestRegister.registerData.commercialServices,
                commercialCompanies = this@runRequestRegister.registerData.commercialCompanies,
                commercialData = this@runRequestRegister.registerData.commercialData,
                commercialProfiling = this@runRequestRegister.registerData.commercialProfiling,
                dataProtection = this@runRequestRegister.registerData.dataProtection,
                newPassword = this@runRequestRegister.registerData.password.orEmpty(),
                phoneNumber = this@runRequestRegister.registerData.phoneNumber.orEmpty(),
                phonePrefix = this@runRequestRegister.registerData.phonePrefix.orEmpty(),
                email = this@runRequestRegister.registerData.email.orEmpty(),
                key = keyInToken.publicKey
            )
        )
    }
    // Failure reports the step error, then tracks it; success navigates via
    // RegisterSuccessHandler.
    response.await().fold(
        {
            handleRegisterStepError(it)
            trackServiceError("servicio registro", "registro")
        },
        RegisterSuccessHandler(this@runRequestRegister)
    )
}
