/*
 * Fetches details for a chosen suggestion address in viewModelScope and suspends until they
 * arrive. It then folds the result into the address-details handlers, which clear loading and
 * either store the details or drop the error.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import app.common.result.fold
import es.mellania.widget.domain.SuggestionAddress
import kotlinx.coroutines.async

internal suspend fun SearchViewModel.requestXYFeatures(address: SuggestionAddress) {
    viewModelScope.async {
        val text = address.text.toString()
        val magicKey = address.magicKey
        // The use case takes the address text and its magicKey together as one Pair.
        getSuggestionDetailsUseCase.execute(Pair(text, magicKey))
    }.await().fold(
        HandleAddressDetailsError(receiver = this),
        HandleAddressDetailsSuccess(receiver = this)
    )
}
