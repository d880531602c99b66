package es.mellania.widget.presentation.register

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.appointment.date.Event2 as Event
import app.text.LoginState
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Lambda for retrieving the private key during the registration process.
 *
 * @property model The RegisterViewModel instance associated with this lambda.
 * @property keyId The identifier of the private key.
 */
class RequestPrivateKeyLambda(private val model: RegisterViewModel, private val keyId: String) {
    /**
     * Invoke the lambda to retrieve the private key.
     */
    suspend operator fun invoke() {
        // The await suspends invoke until the use case returns; the call runs in viewModelScope.
        val getPrivateKeyResponse = model.viewModelScope.async {
            model.getPrivateKeyUseCase.execute(keyId)
        }.await()

        // The first lambda handles failure: the message is logged and ErrorState posted.
        getPrivateKeyResponse.fold({
            Log.e("CORREOS_APP", "${it.message}")
            model.registerState.value = Event(LoginState.ErrorState)
        }) {
            // Decryption needs both loginSuccess and the key; without loginSuccess, ErrorState is
            // posted instead.
            model.loginSuccess?.let { data ->
                model.viewModelScope.launch {
                    model.requestDecryptDataBlock(data, it)
                }
            } ?: run { model.registerState.value = Event(LoginState.ErrorState) }
        }
    }
}
