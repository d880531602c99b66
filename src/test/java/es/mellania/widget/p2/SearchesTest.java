/*
 * Tests the saved-search repository and the SaveSearch use case against the fake backend. The
 * backend answers GET with two searches, the second holding only an id, and any other method with
 * an empty object; once failCode is set, every request gets that status and an error body. Storage
 * supplies the userId that SaveSearch must read before it sends anything.
 */
package es.mellania.widget.p2;

import static es.mellania.widget.p2.Fakes.await;
import static es.mellania.widget.p2.Fakes.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.datasource.SearchesNetworkDatasource;
import app.data.remote.SearchesRepository;
import app.error.SearchFilter;
import app.searches.usecase.SaveSearch;
import app.shared.core.data.service.SearchesApiService;
import arrow.core.Either;
import es.mellania.widget.domain.SuggestionAddressSharedPreferences;
import es.mellania.widget.domain.model.searches.Search;
import java.util.*;
import org.junit.Test;

/** Saved searches: repository requests, mapping and the save use case. */
public class SearchesTest {
    private static final String SEARCHES = "[{\"id\":\"5\",\"userId\":\"u1\",\"text\":\"Calle Mayor\",\"magicKey\":\"mk\",\"type\":3},{\"id\":\"6\"}]";
    /**
     * Zero means success; it is read at each request, so setting it mid-test turns the following
     * calls into errors.
     */
    private int failCode = 0;
    private final Fakes.Backend backend = new Fakes.Backend(r -> {
        if (failCode != 0) return new Object[]{failCode, "{\"errorCode\":\"E7\",\"errorMessage\":\"Caído\"}"};
        return new Object[]{200, r.method().equals("GET") ? SEARCHES : "{}"};
    });
    private final SearchesRepository repository = new SearchesRepository(
            new SearchesNetworkDatasource(backend.create(SearchesApiService.class), Fakes.NO_REPORTER));
    private final Fakes.Storage storage = new Fakes.Storage();

    @Test
    public void getSearchesSendsIdsAndMapsNullsToEmpty() {
        List<Search> searches = right(repository.getSearches("u1", Arrays.asList(3, 7, 12)));
        // The id list is joined with commas into a single ids query parameter.
        assertEquals("3,7,12", backend.requests.get(0).url().queryParameter("ids"));
        assertEquals(new Search("5", "u1", "Calle Mayor", "mk", "", 3), searches.get(0));
        // Missing text fields become empty strings, while a missing type stays null.
        assertEquals(new Search("6", "", "", "", "", null), searches.get(1));
    }

    @Test
    public void updateSearchDeletesOneAndErrorsKeepTheBody() {
        assertTrue(repository.updateSearch("u1", "abc").isRight());
        assertEquals("DELETE", backend.requests.get(0).method());
        // With the id abc the DELETE request is expected to carry searchId 0.
        assertEquals("0", backend.requests.get(0).url().queryParameter("searchId"));
        failCode = 500;
        // On an error status the body is kept: errorCode becomes the filter's label and
        // errorMessage its value.
        SearchFilter.NamedFilter error = (SearchFilter.NamedFilter) ((Either.Left<?>) repository.deleteSearch("u1")).getA();
        assertEquals("E7", error.getLabel());
        assertEquals("Caído", error.getValue());
    }

    @Test
    public void saveSearchNeedsTheUserIdThenAddsAndReloads() throws Exception {
        SaveSearch save = new SaveSearch(repository, storage);
        SaveSearch.SaveSearchParams params = new SaveSearch.SaveSearchParams("Calle Mayor", "mk", 3, Collections.emptyList());
        // A failing userId read must stop the use case before any request and give Left
        // RequestFilter.
        storage.failing.add("userId");
        Object refused = await(c -> save.run(params, c));
        assertTrue(((Either.Left<?>) refused).getA() instanceof SearchFilter.RequestFilter);
        assertTrue(backend.requests.isEmpty());
        storage.failing.clear();
        storage.values.put("userId", "u1");
        // With a userId the save posts first and the returned list comes from the searches read
        // back, so its first entry takes id 5 and type 3.
        List<SuggestionAddressSharedPreferences> list = right(await(c -> save.run(params, c)));
        assertEquals("POST", backend.requests.get(0).method());
        assertEquals(new SuggestionAddressSharedPreferences("Calle Mayor", "mk", "5", 3, ""), list.get(0));
    }
}
