package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.masterdata.data.SessionStore
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun BarcodeViewModel.saveOneRecentSearchCoodinator(
    codeReaded: String,
    sessionManager: SessionStore?,
) {
    val result =
        getShipmentEventListUseCase(code = codeReaded)
    // Errors are ignored, and an empty event list saves nothing.
    result.handleResult(
        errorCallback = {},
        successCallback = { data ->
            if (data.isNotEmpty()) {
                // 3 when hasText() is false; otherwise 2 if hasDelivered(), else 1.
                val value: Int = if (codeReaded.hasText()) {
                    if (data.hasDelivered()) 2 else 1
                } else {
                    3
                }
                val saveElement = SuggestionAddressSharedPreferences(
                    codeReaded, codeReaded, value = value
                )
                // Saved locally unless the session reports a logged-in user
                if (sessionManager?.loginSuccess?.loginSuccess != true && sessionManager?.loginSuccess?.sessionData?.isLoggedIn != true) {
                    // The local save runs on the IO dispatcher in viewModelScope.
                    viewModelScope.launch(Dispatchers.IO) {
                        saveRecentSearch(saveElement)
                    }
                } else {
                    // The cloud save is launched in scope, not viewModelScope.
                    scope.launch {
                        saveCloudRecent(saveElement)
                    }
                }
            }
        })
}
