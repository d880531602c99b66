/*
 * Follows the same flow as the empty-list handlers, but passes information.animals as the second
 * argument to model.async.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.MapInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListsSuccessHandler(
    private val model: MapSearchViewModel,
    private val information: MapInformation
) {
    suspend operator fun invoke() {
        val deferred = model.async(
            model.currentLists,
            information.animals
        )
        model._poiLists.postValue(deferred)
        // The event is called only after the new lists have been handed to postValue, and always
        // on the main dispatcher.
        withContext(Dispatchers.Main) {
            model.listsLoadedEvent.call()
        }
    }
}
