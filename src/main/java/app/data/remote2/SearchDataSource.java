package app.data.remote2;

import app.error.SearchFilter;

import es.mellania.widget.domain.model.searches.Search;
import es.mellania.widget.domain.model.searches.SearchRequest;

import java.util.List;

import kotlin.Unit;

import w.b.a_2;

/**
 * Saved searches data source.
 */
public interface SearchDataSource {

    /**
     * Takes a list and returns Boolean; addSearch takes a single request.
     */
    a_2<SearchFilter, Boolean> saveSearches(List<SearchRequest> searchRequests);

    a_2<SearchFilter, Unit> deleteSearch(String guid);

    /**
     * sreStatus is a list of Integer values passed together with the guid.
     */
    a_2<SearchFilter, List<Search>> getSearches(
            String guid,
            List<Integer> sreStatus);

    /**
     * guid and alias are both Strings, so their order is not type-checked.
     */
    a_2<SearchFilter, Unit> updateSearch(
            String guid,
            String alias);

    a_2<SearchFilter, Boolean> addSearch(SearchRequest searchRequest);
}
