package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Stores the search coachmark flag in persistence.
 */
internal fun SearchViewModel.saveCoachmarkSearch() {
    viewModelScope.launch {
        // The flag is stored as the string "true" under the key "coachmarkSearch".
        putInPersistenceUseCase.execute(Pair("coachmarkSearch", "true"))
    }
}
