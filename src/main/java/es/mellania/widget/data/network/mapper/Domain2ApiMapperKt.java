package es.mellania.widget.data.network.mapper;

import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.data.network.model.ApiSearchesRequest;
import es.mellania.widget.domain.model.searches.SearchRequest;

import java.util.ArrayList;
import java.util.List;

public final class Domain2ApiMapperKt {
    public static final ApiSearchesRequest.ApiSearch toApiSearch(SearchRequest $this$toApiSearch) {
        Intrinsics.checkNotNullParameter($this$toApiSearch, "$this$toApiSearch");
        return new ApiSearchesRequest.ApiSearch($this$toApiSearch.getUserId(), $this$toApiSearch.getText(),
                $this$toApiSearch.getMagicKey(), $this$toApiSearch.getType());
    }

    /**
     * Keeps input order and size, one ApiSearch per element.
     */
    public static final List<ApiSearchesRequest.ApiSearch> toApiSearch(List<SearchRequest> $this$toApiSearch) {
        Intrinsics.checkNotNullParameter($this$toApiSearch, "$this$toApiSearch");
        ArrayList<ApiSearchesRequest.ApiSearch> apiSearches = new ArrayList<>($this$toApiSearch.size());
        for (SearchRequest search : $this$toApiSearch) {
            apiSearches.add(toApiSearch(search));
        }
        return apiSearches;
    }
}
