/*
 * Fetches the private key for keyId in viewModelScope and waits for it. Fold then routes a failure
 * to handlePrivateKeyError and a success to handlePrivateKeySuccess.
 */
package es.mellania.widget.presentation.mydata

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import kotlinx.coroutines.async

internal suspend fun MyDataViewModel.requestPrivateKey(keyId: String) {
    val result = viewModelScope.async {
        getProfilePrivateKeyUseCase.execute(keyId)
    }.await()

    result.fold(
        this::handlePrivateKeyError,
        this::handlePrivateKeySuccess,
    )
}
