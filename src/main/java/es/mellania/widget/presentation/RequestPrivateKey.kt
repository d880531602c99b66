/*
 * Fetches a private key by id, passes it with the view model's login data to the personal-data use
 * case, and posts the result to successLiveData; a failed fetch or absent login data is only
 * logged.
 */
package es.mellania.widget.presentation

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.result.fold as handleResult
import app.nav.DecryptUserViewModel
import es.mellania.widget.domain.DecryptPersonalData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun requestPrivateKey(viewModel: DecryptUserViewModel, keyId: String) {
    // Awaited at once, so the caller suspends until the key lookup finishes.
    val keyResponse = viewModel.viewModelScope.async {
        viewModel.getPrivateKeyUseCase.execute(keyId)
    }
    keyResponse.await().handleResult(
        default = { exception ->
            Log.e("CORREOS_APP", "No se puede obtener la clave privada: ${exception.message}")
        },
        block = { keyData ->
            viewModel.loginSuccess?.let { loginData ->
                viewModel.viewModelScope.launch {
                    // Launched separately, so requestPrivateKey can return before this result is
                    // posted.
                    val result = viewModel.viewModelScope.async {
                        viewModel.decryptPersonalDataUseCase.encrypt(
                            DecryptPersonalData(loginData, keyData.privateKey)
                        )
                    }
                    val decryptedData = result.await()
                    // viewModelScope runs on the main thread by default, which setting value
                    // requires.
                    viewModel.successLiveData.value = decryptedData
                }
            } ?: run {
                Log.e("CORREOS_APP", "No hay datos de sesión para desencriptar")
            }
        }
    )
}
