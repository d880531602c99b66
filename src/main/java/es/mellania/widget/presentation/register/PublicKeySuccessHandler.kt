/*
 * Saves the retrieved public key on the view model, then launches a coroutine that checks whether
 * the registration phone is already in use. If the check succeeds and reports the phone as used,
 * the key is cleared and a cancelled state is emitted; otherwise a code is requested for the
 * phone. A failed check goes to the view model's error handler and is tracked.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.common.result.Result2
import app.appointment.date.Event2 as Event
import app.text.LoginState
import es.mellania.widget.domain.PublicKeyRegisterApp
import es.mellania.widget.domain.register.RegisterPhoneUsedService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Handles the successful retrieval of public key during the registration process.
 *
 * @param model The RegisterViewModel instance associated with this handler.
 */
internal class PublicKeySuccessHandler(private val model: RegisterViewModel) {
    /**
     * Invoke the successful handling of the public key retrieval.
     *
     * @param publicKeyApp The PublicKeyRegisterApp object representing the retrieved public key.
     */
    operator fun invoke(publicKeyApp: PublicKeyRegisterApp) {
        model.publicKey = publicKeyApp
        model.savePublicKey(publicKeyApp)
        // Throws before any coroutine starts if the number or prefix is missing, so the key is
        // already saved but no check runs.
        val phoneNumber = model.registerData.phoneNumber ?: error("Trying to verify a non-existent phone number.")
        val phonePrefix = model.registerData.phonePrefix ?: error("Trying to verify a non-existent phone prefix.")
        model.viewModelScope.launch {
            val result = model.viewModelScope.async {
                val publicKey = model.fetchPublicKey()
                // The request uses the key returned by fetchPublicKey(), not publicKeyApp; a null
                // id is sent as an empty string.
                val registerPhoneUsedService = RegisterPhoneUsedService(phonePrefix, phoneNumber, publicKey.id.orEmpty(), publicKey.publicKey)
                model.isPhoneInUseUseCase.execute(registerPhoneUsedService)
            }.await()

            when (result) {
                is Result2.Success -> {
                    if (result.value.success) {
                        model.publicKey = null
                        model.registerState.value = Event(LoginState.CancelledState)
                    } else {
                        // For example, prefix 34 and number 600111222 give "34-600111222".
                        val fullPhoneNumber = "${model.registerData.phonePrefix}-${model.registerData.phoneNumber}"
                            ?: error("Requesting a code for a non-existent phone number.")
                        model.viewModelScope.launch { model.requestPhoneCode(fullPhoneNumber) }
                    }
                }
                is Result2.Failure -> {
                    model.handleError(result.error)
                    model.track("telefono registrado","registro")
                }
            }
        }
    }
}
