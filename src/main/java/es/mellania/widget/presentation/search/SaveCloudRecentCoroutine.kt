/*
 * Saves one recent suggestion through saveSearch, passing its text, magicKey and type with the
 * view model's searchTypes, and posts no loading or error state.
 */
package es.mellania.widget.presentation.search

import app.searches.usecase.SaveSearch
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

class SaveCloudRecentCoroutine(private val model: BarcodeViewModel, private val recent: SuggestionAddressSharedPreferences) {

    suspend operator fun invoke() {

        model.saveSearch.run(SaveSearch.SaveSearchParams(recent.text, recent.magicKey, recent.type, model.searchTypes))

    }
}
