/*
 * Declares saved-search operations, keyed by a guid or taking SearchRequest objects. Saving and
 * adding report a Boolean, while deleting and updating report Unit. Every error is a SearchFilter.
 */
package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.searches.Search;
import es.mellania.widget.domain.model.searches.SearchRequest;

import java.util.List;

import kotlin.Unit;

import arrow.core.Either;

/**
 * Saved searches data source.
 */
public interface SearchDataSource {

    Either<SearchFilter, Boolean> saveSearches(List<SearchRequest> searchRequests);

    Either<SearchFilter, Unit> deleteSearch(String guid);

    /**
     * The searches for a guid are narrowed by a list of integer status values.
     */
    Either<SearchFilter, List<Search>> getSearches(
            String guid,
            List<Integer> sreStatus);

    Either<SearchFilter, Unit> updateSearch(
            String guid,
            String alias);

    Either<SearchFilter, Boolean> addSearch(SearchRequest searchRequest);
}
