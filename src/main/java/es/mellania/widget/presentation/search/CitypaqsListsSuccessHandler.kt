/*
 * Runs model.async on the current lists with an empty second argument, posts the result to
 * _poiLists, then fires listsLoadedEvent on the main dispatcher.
 */
package es.mellania.widget.presentation.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CitypaqsListsSuccessHandler(
    private val model: MapSearchViewModel,
) {
    suspend operator fun invoke() {
        val deferred = model.async(
            model.currentLists,
            emptyList(),
        )
        model._poiLists.postValue(deferred)
        withContext(Dispatchers.Main) {
            model.listsLoadedEvent.call()
        }
    }
}
