/*
 * Loads the recent address searches through the view model's use case and, on success, maps each
 * one to a recent entry of magic key, text and type. The entries go to the view model's sync in a
 * coroutine that syncAll does not wait for. On failure, the error message is logged and state is
 * set to Outcome.Paused. An empty list still starts a sync, with no entries.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.profile.SyncRecentsRequestService
import app.login.navargs.firsttime.Outcome
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FirstTimeLoginViewModelGetAllRecents (
    private val viewModel: FirstTimeLoginViewModel
) {
    suspend fun syncAll() {
        val allRecentsResponse = viewModel.viewModelScope.async {
            viewModel.getRecentSearchListUseCase.execute()
        }.await()
        allRecentsResponse.fold(
            {
                Log.e(
                    "ACME_APP",
                    it.message.toString()
                )
                // Unlike the direct value writes in the phone-code callbacks, postValue hands the
                // change over asynchronously.
                viewModel.state.postValue(Outcome.Paused)
            },
            { list: List<SuggestionAddressSharedPreferences> ->
                viewModel.viewModelScope.launch {
                    viewModel.runSyncRecents(SyncRecentsRequestService(
                        list.map {
                            SyncRecentsRequestService.Recent(
                                it.magicKey,
                                it.text,
                                it.type
                            )
                        }
                    ))
                }
            }
        )
    }
}
