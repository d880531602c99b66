package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.presentation.isAddressText

class SuggestionClickAction(
    private val observer: SuggestionObserver
) : (SuggestionAddress) -> Unit {
    /**
     * Records the tapped suggestion as a recent search before any search runs.
     */
    override fun invoke(suggestion: SuggestionAddress) {
        val fragment = observer.fragment
        fragment.run {
            val viewModel = getViewModel()
            val sessionActive = (activity as BaseActivity).getAppPreferences()
                .getString("sessionActive", "false")
            viewModel.saveRecent(
                sessionActive?.toBoolean() ?: false,
                SuggestionAddressSharedPreferences(
                    suggestion.text.toString(),
                    suggestion.magicKey,
                    suggestion.id,
                    type = suggestion.type
                )
            )
            // Address-like text is searched as free text, with the customs flag taken from the
            // search mode; anything else selects the suggestion itself.
            if (suggestion.text.toString().isAddressText()) {
                // Both branches run only through runWithConfirmation.
                runWithConfirmation {
                    getViewModel().searchAddress(
                        suggestion.text.toString(),
                        getArgs().params.searchMode == SearchMode.CUSTOMS
                    )
                }
            } else {
                runWithConfirmation {
                    getViewModel().selectAddress(suggestion)
                }
            }
        }
    }
}
