package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import java.util.Locale

suspend fun BarcodeViewModel.saveRecentSearch(
    saveElement: SuggestionAddressSharedPreferences,
) {
    // Both text fields become the text uppercased in the default locale, keeping id. Without text,
    // the element is saved unchanged.
    val formattedElement: SuggestionAddressSharedPreferences =
        if (saveElement.text.hasText()) SuggestionAddressSharedPreferences(
            saveElement.text.uppercase(Locale.getDefault()),
            saveElement.text.uppercase(Locale.getDefault()),
            saveElement.id
        ) else saveElement

    saveRecentSearchUseCase.invoke(formattedElement)
}
