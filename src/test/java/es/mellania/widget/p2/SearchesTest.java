package es.mellania.widget.p2;

import static es.mellania.widget.p2.Fakes.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.datasource.SearchesNetworkDatasource;
import app.data.remote.SearchesRepository;
import app.error.SearchFilter;
import app.searches.usecase.SaveSearch;
import app.searches.usecase.SyncSearches;
import app.shared.core.data.service.SearchesApiService;
import arrow.core.Either;
import es.mellania.widget.domain.SuggestionAddressSharedPreferences;
import es.mellania.widget.domain.model.searches.Search;
import es.mellania.widget.domain.profile.SyncRecentsRequestService;
import es.mellania.widget.domain.usecases.searches.DeleteSearch;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** Saved searches: repository requests and mapping, and the use cases over it. */
public class SearchesTest {
    private static final String SEARCHES = "[{\"id\":\"5\",\"userId\":\"u1\",\"text\":\"Calle Mayor\",\"magicKey\":\"mk\",\"type\":3},{\"id\":\"6\"}]";
    private int failCode = 0;
    private final Fakes.Backend backend = new Fakes.Backend(r -> {
        if (failCode != 0) return new Object[]{failCode, "{\"errorCode\":\"E7\",\"errorMessage\":\"Caído\"}"};
        return new Object[]{200, r.method().equals("GET") ? SEARCHES : r.url().encodedPath().endsWith("sync") ? "[]" : "{}"};
    });
    private final SearchesRepository repository = new SearchesRepository(
            new SearchesNetworkDatasource(backend.create(SearchesApiService.class), Fakes.NO_REPORTER));
    private final Fakes.Storage storage = new Fakes.Storage();

    @SuppressWarnings("unchecked")
    private static <T> T right(Object either) {
        return ((Either.Right<T>) either).getB();
    }

    @Test
    public void getSearchesSendsTheIdsAndMapsMissingTextsToEmpty() {
        List<Search> searches = right(repository.getSearches("u1", Arrays.asList(3, 7, 12)));
        assertEquals("3,7,12", backend.requests.get(0).url().queryParameter("ids"));
        assertEquals(new Search("5", "u1", "Calle Mayor", "mk", "", 3), searches.get(0));
        assertEquals(new Search("6", "", "", "", "", null), searches.get(1));
    }

    @Test
    public void updateSearchDeletesOneSearchAndAFailureCarriesTheErrorBody() {
        assertTrue(repository.updateSearch("u1", "abc").isRight());
        assertEquals("DELETE", backend.requests.get(0).method());
        assertEquals("0", backend.requests.get(0).url().queryParameter("searchId"));
        failCode = 500;
        SearchFilter.NamedFilter error = (SearchFilter.NamedFilter) ((Either.Left<?>) repository.deleteSearch("u1")).getA();
        assertEquals("E7", error.getLabel());
        assertEquals("Caído", error.getValue());
    }

    @Test
    public void saveSearchNeedsTheUserIdThenAddsAndReloads() throws Exception {
        SaveSearch save = new SaveSearch(repository, storage);
        SaveSearch.SaveSearchParams params = new SaveSearch.SaveSearchParams("Calle Mayor", "mk", 3, Collections.emptyList());
        storage.failing.add("userId");
        Object refused = await(c -> save.run(params, c));
        assertTrue(((Either.Left<?>) refused).getA() instanceof SearchFilter.RequestFilter);
        assertTrue(backend.requests.isEmpty());
        storage.failing.clear();
        storage.values.put("userId", "u1");
        List<SuggestionAddressSharedPreferences> list = right(await(c -> save.run(params, c)));
        assertEquals("POST", backend.requests.get(0).method());
        assertEquals(new SuggestionAddressSharedPreferences("Calle Mayor", "mk", "5", 3, ""), list.get(0));
    }

    @Test
    public void deleteSearchReloadsOnlyAfterADelete() {
        storage.values.put("userId", "u1");
        DeleteSearch delete = new DeleteSearch(repository, storage);
        assertTrue(delete.run(new DeleteSearch.DeleteSearchParams(null, null)).isLeft());
        assertTrue(backend.requests.isEmpty());
        List<SuggestionAddressSharedPreferences> list = right(delete.run(new DeleteSearch.DeleteSearchParams("5", null)));
        assertEquals(2, backend.requests.size());
        assertEquals(2, list.size());
    }

    @Test
    public void syncSearchesReturnsTheSentTerms() {
        storage.values.put("userId", "u1");
        SyncRecentsRequestService recents = new SyncRecentsRequestService(Collections.singletonList(
                new SyncRecentsRequestService.Recent("mk", null, 2)));
        List<SuggestionAddressSharedPreferences> list = right(new SyncSearches(repository, storage).execute(recents));
        assertEquals(Collections.singletonList(new SuggestionAddressSharedPreferences("", "mk", null, 2, null)), list);
    }
}
