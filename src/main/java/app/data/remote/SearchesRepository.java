/*
 * Bridges SearchDataSource to the searches network service. Each method maps its arguments into
 * the service's form, builds the call and lets SearchesNetworkDatasource.request turn the response
 * into an Either, using a predicate, callback or mapper singleton. The datasource is the only
 * state, so the calls are independent. getSearches reshapes its arguments first by joining the ids
 * into one string, and updateSearch by parsing its code to an int.
 */
package app.data.remote;

import es.mellania.widget.data.datasource.DeleteSearchCallback;
import es.mellania.widget.data.datasource.DeleteSearchesCallback;
import es.mellania.widget.data.datasource.GetSearchesMapper;
import es.mellania.widget.data.datasource.SaveSearchPredicate;
import es.mellania.widget.data.datasource.SynchronizeSearchesPredicate;
import es.mellania.widget.data.network.mapper.Domain2ApiMapperKt;
import es.mellania.widget.data.network.model.ApiSearchesRequest;
import es.mellania.widget.domain.model.searches.Search;
import es.mellania.widget.domain.model.searches.SearchRequest;

import app.data.datasource.SearchesNetworkDatasource;
import app.error.SearchFilter;
import app.data.remote2.SearchDataSource;
import arrow.core.Either;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchesRepository implements SearchDataSource {

    public final SearchesNetworkDatasource searchesNetworkDatasource;

    public SearchesRepository(SearchesNetworkDatasource searchesNetworkDatasource) {
        Intrinsics.checkNotNullParameter(searchesNetworkDatasource, "searchesNetworkDatasource");
        this.searchesNetworkDatasource = searchesNetworkDatasource;
    }

    @Override
    public Either<SearchFilter, Boolean> saveSearches(List<SearchRequest> searches) {
        Intrinsics.checkNotNullParameter(searches, "searches");
        List<ApiSearchesRequest.ApiSearch> apiSearches = Domain2ApiMapperKt.toApiSearch(searches);
        // The whole list goes out in one synchronizeSearches call, and the Boolean comes from
        // SynchronizeSearchesPredicate.
        return searchesNetworkDatasource.request(searchesNetworkDatasource.service.synchronizeSearches(apiSearches),
                SynchronizeSearchesPredicate.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> deleteSearch(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return searchesNetworkDatasource.request(searchesNetworkDatasource.service.deleteSearches(userId),
                DeleteSearchesCallback.INSTANCE);
    }

    @Override
    public Either<SearchFilter, List<Search>> getSearches(String userId, List<Integer> savedSearchIds) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // ids are sent comma separated, or empty when there are none
        String ids = savedSearchIds != null
                ? CollectionsKt.joinToString(savedSearchIds, ",", "", "", -1, "...", null)
                : "";
        // With ids [3, 7, 12] the joined string is 3,7,12. The limit of -1 turns off truncation,
        // so the ... marker never appears. An empty list also yields an empty string, the same as
        // null.
        return searchesNetworkDatasource.request(searchesNetworkDatasource.service.getSearches(userId, ids),
                GetSearchesMapper.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Unit> updateSearch(String userId, String searchCode) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(searchCode, "searchCode");
        // Codes that aren't digits, or that are beyond int range, parse to null and fall back to
        // 0. For example, 42 gives 42 but 4a2 gives 0. The id goes with userId to the service's
        // deleteSearch call.
        Integer parsedCode = StringsKt.toIntOrNull(searchCode);
        int searchId = parsedCode != null ? parsedCode.intValue() : 0;
        return searchesNetworkDatasource.request(searchesNetworkDatasource.service.deleteSearch(searchId, userId),
                DeleteSearchCallback.INSTANCE);
    }

    @Override
    public Either<SearchFilter, Boolean> addSearch(SearchRequest search) {
        Intrinsics.checkNotNullParameter(search, "search");
        // This uses the single-search overload of toApiSearch. The Boolean comes from
        // SaveSearchPredicate.
        ApiSearchesRequest.ApiSearch apiSearch = Domain2ApiMapperKt.toApiSearch(search);
        return searchesNetworkDatasource.request(searchesNetworkDatasource.service.saveSearch(apiSearch),
                SaveSearchPredicate.INSTANCE);
    }
}
