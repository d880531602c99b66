package es.mellania.widget.presentation.search

/**
 * Removes all recent searches from persistence.
 */
internal suspend fun SearchViewModel.deleteAllRecentSearches() =
    deleteFromPersistenceUseCase.execute("recentSearches")
