/*
 * Removes a recent-search suggestion, choosing the cloud or the local store from the session flag
 * in the activity's shared preferences. The entry built for deletion carries text, magic key and
 * id but no type.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.presentation.BaseActivity

class SuggestionDeleteAction(
    private val observer: SuggestionsObserver
) : (SuggestionAddress) -> Unit {
    override fun invoke(suggestion: SuggestionAddress) {
        observer.searchFragment.run {
            val viewModel = viewModel
            val sessionActive = (activity as BaseActivity).sharedPreferences
                .getString("sessionActive", "false")
            val isLoggedSuccess = sessionActive?.toBoolean() ?: false
            val suggestionPref = SuggestionAddressSharedPreferences(
                suggestion.text.toString(),
                suggestion.magicKey,
                suggestion.id
            )
            // Logged-in users remove the entry from the cloud, otherwise only the local recent search is removed
            if (isLoggedSuccess) {
                // Cloud deletion needs the suggestion's id; a null id throws here, before loading
                // is set or the delete starts.
                val id = suggestionPref.id!!
                viewModel.loading.value = true
                viewModel.deleteCloudRecents(id)
            } else {
                viewModel.deleteOneRecentSearches(suggestionPref)
            }
        }
    }
}
