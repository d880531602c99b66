/*
 * Suspends while the view model's recent-search use case saves the given suggestion-address
 * preferences object, passed on as it is.
 */
package es.mellania.widget.presentation.login.firsttimelogin

import es.mellania.widget.domain.SuggestionAddressSharedPreferences

class SaveOneRecentCoroutine(
    private val model: FirstTimeLoginViewModel,
    private val preferences: SuggestionAddressSharedPreferences
) {
    suspend operator fun invoke() {
        model.saveRecentSearchUseCase.execute(preferences)
    }
}
