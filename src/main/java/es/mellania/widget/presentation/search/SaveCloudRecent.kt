package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.result.Result
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.usecases.searches.SaveSearch
import kotlinx.coroutines.launch

/**
 * Saves [recent] through [SaveSearch] and passes the returned searches on, or stops loading on failure.
 */
internal fun SearchViewModel.saveCloudRecent(recent: SuggestionAddressSharedPreferences) {
    // Runs in viewModelScope, so the save is cancelled if the view model is cleared.
    viewModelScope.launch {
        val saveRecentParams = SaveSearch.SaveSearchParams(
            text = recent.text,
            magicKey = recent.magicKey,
            type = recent.type,
            searchTypes = searchTypes,
            null
        )
        // Result has only Failure and Success here; a failure passes no searches on.
        when (val result = saveSearch.run(saveRecentParams)) {
            is Result.Failure -> {
                loading.m(false)
            }

            is Result.Success -> {
                // Success hands the searches returned by the save to the handler.
                handleSaveCloudRecentSuccess(result.value)
            }
        }
    }
}
