/*
 * Launches a coroutine on viewModelScope, so the save is cancelled along with the view model, and
 * the Either result chooses between handing searches to setRecents and clearing the loading flag.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import app.searches.usecase.SaveSearch
import kotlinx.coroutines.launch

/**
 * Saves [recent] through [SaveSearch] and passes the returned searches on, or stops loading on failure.
 */
internal fun SearchViewModel.saveCloudRecent(recent: SuggestionAddressSharedPreferences) {
    viewModelScope.launch {
        // The fields are renamed on the way: magicKey goes in as label, type as count, and the
        // view model's searchTypes as ids.
        val saveRecentParams = SaveSearch.SaveSearchParams(
            text = recent.text,
            label = recent.magicKey,
            count = recent.type,
            ids = searchTypes
        )
        when (val result = saveSearch.run(saveRecentParams)) {
            is Either.Left -> {
                loading.postValue(false)
            }

            is Either.Right -> {
                // The loading flag is not touched here; on success only setRecents receives the
                // list.
                setRecents(result.b)
            }
        }
    }
}
