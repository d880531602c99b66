/*
 * Two saveRecentSearch extensions, one for BarcodeViewModel and one for SearchViewModel, pass a
 * recent-search element to saveRecentSearchUseCase. Each first rebuilds the element with
 * uppercased text when shouldBeUppercased holds. The barcode version suspends until the save ends,
 * while the search version launches the save and returns at once.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.recents.SaveRecentSearchUseCase
import es.mellania.widget.utils.shouldBeUppercased
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun BarcodeViewModel.saveRecentSearch(
    saveElement: SuggestionAddressSharedPreferences,
) {
    // Both text fields become the text uppercased in the default locale, keeping id, type and alias. Without text,
    // the element is saved unchanged.
    val formattedElement: SuggestionAddressSharedPreferences =
        if (saveElement.text.shouldBeUppercased()) SuggestionAddressSharedPreferences(
            saveElement.text.uppercase(Locale.getDefault()),
            saveElement.text.uppercase(Locale.getDefault()),
            saveElement.id,
            type = saveElement.type,
            alias = saveElement.alias
        ) else saveElement

    // Suspends until the use case returns. saveOneRecentSearchCoodinator calls this on
    // Dispatchers.IO.
    saveRecentSearchUseCase.execute(formattedElement)
}

/**
 * Execute the [SaveRecentSearchUseCase] to save the selected [SuggestionAddressSharedPreferences]
 */
internal fun SearchViewModel.saveRecentSearch(saveElement: SuggestionAddressSharedPreferences) {
    // Nothing is returned to the caller, so a failure here is not reported back through this
    // function.
    viewModelScope.launch {
        val response = viewModelScope.async {

            val uppercaseElement =
                if (saveElement.text.shouldBeUppercased()) {
                    // Here magicKey is uppercased from its own value instead of being rebuilt from
                    // text.
                    SuggestionAddressSharedPreferences(
                        id = saveElement.id,
                        text = saveElement.text.uppercase(Locale.getDefault()),
                        magicKey = saveElement.magicKey.uppercase(Locale.getDefault()),
                        type = saveElement.type,
                        alias = saveElement.alias
                    )
                } else {
                    saveElement
                }

            saveRecentSearchUseCase.execute(
                params = uppercaseElement
            )
        }
        response.await()
    }
}
