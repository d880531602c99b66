/*
 * Whatever string it receives, the callback saves each stored search again through the view model,
 * then stops loading and publishes the same entries as SuggestionAddress values.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddress
import es.mellania.widget.domain.SuggestionAddressSharedPreferences

/**
 * This class is the callback function for updating all recent searches after deleting them.
 */
internal class UpdateAllRecentSearchesCallback(
    private val viewModel: SearchViewModel, private val valueList: List<SuggestionAddressSharedPreferences>
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        for (element in valueList) {
            // Builds a new object from id, text, magicKey, type and alias before each save.
            val saveElement = SuggestionAddressSharedPreferences(
                id = element.id,
                text = element.text,
                magicKey = element.magicKey,
                type = element.type,
                alias = element.alias
            )
            viewModel.saveRecentSearch(saveElement)
        }
        viewModel.loading.postValue(false)
        // The published list keeps valueList's order but leaves out type, which is not passed to
        // SuggestionAddress here.
        viewModel.recentSearches.postValue((valueList.map {
            SuggestionAddress(
                text = it.text,
                magicKey = it.magicKey,
                id = it.id,
                alias = it.alias
            )
        }))
    }

}
