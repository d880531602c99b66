/*
 * Extension on RegisterViewModel that sends a profile change through modifyUseCase with the app
 * public key, inside an awaited async on viewModelScope. fold hands the result to handleError or
 * to a branch that replaces the session profile and then requests the private key for the new
 * profile's keyId.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.login.ModifyRequestService
import es.mellania.widget.domain.profile.ProfileModifyService
import app.common.result.fold
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun RegisterViewModel.modifyDataBlock(
    tokenRequest: String,
    request: ModifyRequestService
) {
    try {
        viewModelScope.async {
            // Throws if publicKeyApp is null; the catch below routes that to handleError.
            val key = publicKeyApp!!.publicKey
            modifyUseCase.execute(
                ProfileModifyService(
                    tokenRequest,
                    request,
                    key
                )
            )
        }
            .await().fold(
                this::handleError,
                {
                    loginSuccess!!.sessionData.profile = it
                    val keyId = loginSuccess!!.sessionData.profile.keyId
                    // Launched, not awaited, so this function returns before the private-key
                    // request finishes.
                    viewModelScope.launch { RequestPrivateKeyLambda(this@modifyDataBlock, keyId)() }
                }
            )
    } catch (ex: Exception) {
        handleError(ex)
    }
}
