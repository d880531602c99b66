package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.presentation.BaseActivity

/**
 * The host activity must be a BaseActivity, because the cast fails otherwise.
 */
internal class SuggestionSelectedListener(private val callbacks: SearchFragment.SuggestionCallbacks) : (SuggestionAddress) -> Unit {
    override fun invoke(element: SuggestionAddress) {
        val fragment = callbacks.fragment

        // Saving happens right away. Removing the suggestion waits for runWhenReady.
        fragment.viewModel.saveSuggestion(
            isLogged = (fragment.activity as BaseActivity).preferences.getString(
                "sessionActive",
                "false"
            )?.toBoolean() ?: false,
            suggestion = SuggestionAddressSharedPreferences(
                text = element.text.toString(),
                magicKey = element.magicKey,
                type = 3
            )
        )

        fragment.runWhenReady(block = {
            fragment.viewModel.removeSuggestion(element)
        })
    }
}
