/*
 * Fetches the password-reset public key and stores it on the model. It then starts a phone or
 * email code request, depending on isPhone. If the fetch fails, the error goes to
 * handlePublicKeyError and no request is made.
 */
package es.mellania.widget.presentation.profile

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RequestPublicKeyCoroutine(
    private val model: ResetPassViewModel,
    private val isPhone: Boolean
) {

    suspend operator fun invoke() {
        // Calling async and then await at once suspends the caller until the use case returns. The
        // work runs in the model's viewModelScope, not the caller's scope.
        val result = model.viewModelScope.async {
            model.getPublicKeyPasswordUseCase.execute()
        }.await()

        /** Handle the  Success and Errors cases. */
        result.fold(
            model::handlePublicKeyError,
            { publicKeyApp ->
                model.publicKeyApp = publicKeyApp
                if (isPhone) {
                    // Null when either the prefix or the number is missing, so this check fails
                    val phone: String? = model.resetData.phonePrefix?.let { prefix ->
                        model.resetData.phoneNumber?.let { number -> "$prefix-$number" }
                    }
                    // checkNotNull throws IllegalStateException here, so invoke stops before any
                    // code request is launched.
                    checkNotNull(phone) { "Requesting a code for a non-existent phone number." }
                    // The request is launched rather than awaited, so invoke can return before the
                    // code is sent.
                    model.viewModelScope.launch { model.requestPhoneCode(phone) }
                } else {
                    checkNotNull(model.resetData.email) { "Requesting a code for a non-existent email." }
                    model.viewModelScope.launch { model.requestEmailCode() }
                }
            }
        )
    }
}
