/*
 * When a suggestion is picked, it is saved as a recent search of type 3 with its text and
 * magicKey, flagged by the stored session state. It is then removed from the suggestions through
 * the fragment's executeNetOp.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.presentation.BaseActivity

internal class SuggestionSelectedListener(private val callbacks: SuggestionCallbacks) : (SuggestionAddress) -> Unit {
    override fun invoke(element: SuggestionAddress) {
        val fragment = callbacks.searchFragment

        // isLogged is true only when the "sessionActive" preference holds "true" ignoring case.
        fragment.viewModel.saveRecent(
            isLogged = (fragment.activity as BaseActivity).sharedPreferences.getString(
                "sessionActive",
                "false"
            )?.toBoolean() ?: false,
            suggestion = SuggestionAddressSharedPreferences(
                text = element.text.toString(),
                magicKey = element.magicKey,
                type = 3
            )
        )

        fragment.executeNetOp(function = {
            fragment.viewModel.removeSuggestion(element)
        })
    }
}
