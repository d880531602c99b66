/*
 * Converts search records from the network response into domain Search objects, either one at a
 * time or as a whole list. toSearches sends each element through toSearch in order. toSearch
 * replaces a null id, user id, text, magic key or alias with an empty string, so the domain object
 * never receives null for those five fields.
 */
package es.mellania.widget.data.network.mapper.searches;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import es.mellania.widget.data.network.model.ApiSearchesResponse;
import es.mellania.widget.domain.model.searches.Search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Api2DomainMapperKt {
    public static final Search toSearch(ApiSearchesResponse.ApiSearch $this$toSearch) {
        Intrinsics.checkNotNullParameter($this$toSearch, "$this$toSearch");
        String id = $this$toSearch.getId();
        if (id == null) {
            id = "";
        }
        String userId = $this$toSearch.getUserId();
        String safeUserId = userId != null ? userId : "";
        String text = $this$toSearch.getText();
        if (text == null) {
            text = "";
        }
        String magicKey = $this$toSearch.getMagicKey();
        if (magicKey == null) {
            magicKey = "";
        }
        String alias = $this$toSearch.getAlias();
        // The type is handed over exactly as returned, with no empty-string fallback, unlike the
        // five string fields before it.
        return new Search(id, safeUserId, text, magicKey, alias == null ? "" : alias, $this$toSearch.getType());
    }

    public static final List<Search> toSearches(List<ApiSearchesResponse.ApiSearch> $this$toSearches) {
        Intrinsics.checkNotNullParameter($this$toSearches, "$this$toSearches");
        Iterable<ApiSearchesResponse.ApiSearch> apiSearches = $this$toSearches;
        // For a List the initial capacity is its size; 10 is used only when the iterable is not a
        // Collection. An empty input list gives an empty result list.
        ArrayList<Search> searches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(apiSearches, 10));
        Iterator<ApiSearchesResponse.ApiSearch> iterator = apiSearches.iterator();
        while (iterator.hasNext()) {
            ApiSearchesResponse.ApiSearch apiSearch = iterator.next();
            searches.add(toSearch(apiSearch));
        }
        return searches;
    }
}
