/*
 * Deletes one favourite by shipping code, running the use case on the IO dispatcher so it stays
 * off the main thread.
 */
package es.mellania.widget.presentation.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun BarcodeViewModel.deleteOneFavourite(shippingCode: String): Job {
    return viewModelScope.launch {
        withContext(Dispatchers.IO) {
            deleteFavouriteUseCase.execute(shippingCode)
        }
    }
}
