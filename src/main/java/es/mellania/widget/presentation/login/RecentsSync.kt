/*
 * Clears the stored recents and then publishes a navigation state: success gives Verified, while
 * RecentsErrorHandler gives Completed.
 */
package es.mellania.widget.presentation.login

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.login.navargs.LoginNavArg
import kotlinx.coroutines.async

// Clears the stored recents, then emits the verified login state.
suspend fun LoginViewModel.syncRecents() {
    viewModelScope.async {
        deleteAllRecentsUseCase.execute()
    }.await().fold(
        RecentsErrorHandler(this@syncRecents),
        {
            Log.d("POSTAL_APP", "Todas las recientes sincronizadas")
            // loginSuccess and publicKeyApp must be set before this runs, or the !! assertions
            // throw.
            navigation.value = LoginNavArg.Verified(
                data = loginSuccess!!,
                publicKey = publicKeyApp!!
            )
        }
    )
}
