/*
 * Success handler for loading recents: copies the stored suggestion addresses into one sync
 * request and launches the sync.
 */
package es.mellania.widget.presentation.login

import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class LoginViewModelGetAllRecentsSuccess(private val model: LoginViewModel
) : (List<SuggestionAddressSharedPreferences>) -> Unit {
    override fun invoke(list: List<SuggestionAddressSharedPreferences>) {
        // magicKey, text and type are copied into one Recent per entry, in list order; an empty
        // list still yields a request, with no entries.
        val recent = list.map { recent ->
            SyncRecentsRequestService.Recent(
                recent.magicKey,
                recent.text,
                recent.type
            )
        }
        val requestService = SyncRecentsRequestService(recent)
        // This sync runs on Dispatchers.IO inside viewModelScope, so invoke returns before it ends
        // and clearing the view model cancels it.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.syncRecents(requestService)
        }
    }
}
