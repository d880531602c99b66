/*
 * Handles a tap on a search suggestion. It records the suggestion as a recent search, tagged with
 * the session state from shared preferences, then starts a network operation that either runs a
 * customs keyword search or selects the address.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.presentation.BaseActivity
import es.mellania.widget.utils.shouldBeUppercased

class SuggestionClickAction(
    private val observer: SuggestionsObserver
) : (SuggestionAddress) -> Unit {
    override fun invoke(suggestion: SuggestionAddress) {
        val fragment = observer.searchFragment
        fragment.run {
            val viewModel = viewModel
            val sessionActive = (activity as BaseActivity).sharedPreferences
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
            // Text accepted by shouldBeUppercased is searched as a customs keyword, with the
            // customs flag true only in SearchMode.CUSTOMS; any other text is resolved as an
            // address.
            if (suggestion.text.toString().shouldBeUppercased()) {
                executeNetOp {
                    viewModel.searchKeywordCustoms(
                        suggestion.text.toString(),
                        args.searchModel.searchMode == SearchMode.CUSTOMS
                    )
                }
            } else {
                executeNetOp {
                    viewModel.selectAddress(suggestion)
                }
            }
        }
    }
}
