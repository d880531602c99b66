package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

internal suspend fun SearchViewModel.requestScreenFeatures(
    shippingCode: String,
    isCustomsSearch: Boolean
) {
    // The call is awaited right away, so this function suspends until one handler has run.
    viewModelScope.async {
        getShipmentEventListUseCase.execute(shippingCode)
    }.let { response ->
        when (isCustomsSearch) {
            false -> response.await().fold(
                HandleShippingEventError(receiver = this),
                HandleShippingEventSuccess(receiver = this)
            )

            true -> response.await().fold(
                HandleShippingCustomsEventError(receiver = this),
                HandleShippingCustomsEventSuccess(receiver = this)
            )
        }
    }
}
