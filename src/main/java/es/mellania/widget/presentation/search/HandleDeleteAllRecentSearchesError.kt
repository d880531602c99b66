/*
 * Turns off the loading flag and posts an empty recent-search list.
 */
package es.mellania.widget.presentation.search

internal fun SearchViewModel.handleDeleteAllRecentSearchesError(exception: Exception) {
    loading.postValue(false)
    recentSearches.postValue((emptyList()))
}
