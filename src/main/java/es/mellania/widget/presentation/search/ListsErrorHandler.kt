/*
 * Only fires listsLoadedEvent and leaves _poiLists unchanged.
 */
package es.mellania.widget.presentation.search

class ListsErrorHandler(private val model: MapSearchViewModel) {

    operator fun invoke() {
        model.listsLoadedEvent.call()
    }
}
