/*
 * Callback that clears the view model's loading flag and publishes the fetched address details,
 * which may be null.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.SuggestionAddressDetails

internal class HandleAddressDetailsSuccess(
    private val receiver: SearchViewModel
) : (SuggestionAddressDetails?) -> Unit {

    override fun invoke(it: SuggestionAddressDetails?) {
        receiver.run {
            loading.value = false
            addressDetails.value = it
        }
    }

}
