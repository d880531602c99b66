/*
 * Looks up the shipment events for a scanned code and, if any come back, records the code as a
 * recent search. The search type depends on the code's form and on the events' phases. The element
 * is saved locally unless the session reports a logged-in user, in which case it is handed to
 * SaveCloudRecentCoroutine on scope.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import app.masterdata.data.SessionStore
import es.mellania.widget.utils.shouldBeUppercased
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun BarcodeViewModel.saveOneRecentSearchCoodinator(
    codeReaded: String,
    sessionManager: SessionStore?,
) {
    val result =
        getShipmentEventListUseCase.execute(codeReaded)
    // A failed lookup is ignored, and so is an empty event list, so nothing is saved in either
    // case.
    result.fold(
        {},
        { data ->
            if (data.isNotEmpty()) {
                // For example, an uppercasable code whose events have fases 1 and 4 gives 2, and
                // the same code with only fase 1 gives 1.
                val value: Int = if (codeReaded.shouldBeUppercased()) {
                    if (data.any { it.fase == 4 }) 2 else 1
                } else {
                    3
                }
                // The scanned code is used for both text fields.
                val saveElement = SuggestionAddressSharedPreferences(
                    codeReaded, codeReaded, type = value
                )
                // Saved locally unless the session reports a logged-in user
                if (sessionManager?.getLoginSuccess()?.loginSuccess != true && sessionManager?.getLoginSuccess()?.sessionData?.isLoggedIn != true) {
                    // A null sessionManager also lands here. The save is launched without being
                    // joined, so this function returns before it completes.
                    viewModelScope.launch(Dispatchers.IO) {
                        saveRecentSearch(saveElement)
                    }
                } else {
                    scope.launch {
                        SaveCloudRecentCoroutine(this@saveOneRecentSearchCoodinator, saveElement)()
                    }
                }
            }
        })
}
