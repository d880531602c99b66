/*
 * Loads the email public-key body, then returns isEmailInUseUseCase's result for the email,
 * sending that body's id and public key; a null id is sent as empty.
 */
package es.mellania.widget.presentation.register

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.register.RegisterEmailUsedService
import kotlinx.coroutines.async

internal suspend fun RegisterViewModel.requestEmailInUseResponse(
    email: String
) = viewModelScope.async {
    getEmailPublicKeyBody()
}.await().let {
    isEmailInUseUseCase.execute(
        RegisterEmailUsedService(
            email,
            it.id.orEmpty(),
            it.publicKey
        )
    )
}
