/*
 * Clears the stored recent addresses through the view model's delete-all use case. If that
 * succeeds, it saves each entry of recentsList back. A failed delete goes to
 * DeleteAllRecentsErrorHandler. No completion callback follows the saves.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import app.common.result.fold

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DeleteAllRecentsAction(
    private val model: FirstTimeLoginViewModel,
    private val recentsList: List<SuggestionAddressSharedPreferences>
) {
    suspend fun run() {
        val response = model.viewModelScope.async {
            model.deleteAllRecentsUseCase.execute()
        }
        response.await().fold(DeleteAllRecentsErrorHandler(
            model
        ), {
            recentsList.forEach { recent ->
                model.viewModelScope.launch {
                    model.saveOneRecent(
                        recent
                    )
                }
                Log.d(
                    "CORREOS_APP",
                    "Guardado en recientes el elemento ${recent.magicKey} ${recent.text}"
                )
            }
            Log.d(
                "CORREOS_APP",
                "Todas las recientes sincronizadas"
            )
        })
    }
}
