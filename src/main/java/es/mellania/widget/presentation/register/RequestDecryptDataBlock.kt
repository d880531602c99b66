/*
 * Decrypts a LoginSuccess with the private key, keeps it as loginSuccess, then records the
 * session: persists userId on an IO coroutine, saves a sessionActive flag, stores the welcome name
 * encrypted and posts an AuthenticatedState event.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import app.appointment.date.Event2 as Event
import app.text.LoginState
import es.mellania.widget.domain.DecryptPersonalData
import es.mellania.widget.domain.LoginSuccess
import es.mellania.widget.domain.PrivateKeyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun RegisterViewModel.requestDecryptDataBlock(
    data: LoginSuccess,
    privateKeyApp: PrivateKeyApp
) {
    viewModelScope.async {
        decryptUseCase.encrypt(
            DecryptPersonalData(
                data,
                privateKeyApp.privateKey
            )
        )
    }.await().let { response ->
        loginSuccess = response
        // If the use case returned null, loginSuccess is already null when this throws.
        val userId = response!!.sessionData.userId
        // Not awaited, so the later storage writes and state update do not wait for this.
        viewModelScope.launch(Dispatchers.IO) {
            putInPersistenceUseCase.execute("userId" to userId)
        }

        storageRepository.saveValue(
            "sessionActive",
            "true"
        )

        storageRepository.putEncrypted(
            "nameWelcome",
            response.sessionData.profile.userData.name
        )
        // Throws if publicKeyApp is null, after the storage writes are done.
        registerState.value = Event(
            LoginState.AuthenticatedState(
                response, publicKeyApp!!
            )
        )
    }
}
