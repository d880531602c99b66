/*
 * Exercises the favourite and recent-search use cases over one in-memory storage, plus the mapper
 * from cloud favourites to preference entries. The get and put use cases wrap the same Storage, so
 * what a save writes is what the next read sees, and each test starts empty because JUnit creates
 * a new instance per test method.
 */
package es.mellania.widget.p2;

import static es.mellania.widget.p2.Fakes.await;
import static es.mellania.widget.p2.Fakes.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.mappers.ServiceMappersKt;
import es.mellania.widget.domain.*;
import es.mellania.widget.domain.commons.*;
import es.mellania.widget.domain.profile.SyncFavouritesService;
import es.mellania.widget.domain.recents.*;
import es.mellania.widget.domain.usecases.favourites.*;
import java.util.*;
import kotlin.Triple;
import org.junit.Test;

/** Favourites and recents in preferences; cloud favourites mapper. */
public class LocalListsTest {
    private final Fakes.Storage storage = new Fakes.Storage();
    private final GetFromPersistenceUseCase get = new GetFromPersistenceUseCase(storage);
    private final PutInPersistenceUseCase put = new PutInPersistenceUseCase(storage);

    /**
     * Yields the stored favourite matching the code, or null when none matches.
     */
    private FavouriteSharedPreferences find(String code) throws Exception {
        return value(await(c -> new GetFavouriteShipmentUseCase(get).execute(code, c)));
    }

    @Test
    public void favouritesReplacedByCodeFoundIgnoringCase() throws Exception {
        SaveFavouriteShipmentUseCase save = new SaveFavouriteShipmentUseCase(get, put);
        await(c -> save.execute(new Triple<>("pk1", "Casa", "7"), c));
        await(c -> save.execute(new Triple<>("PK2", null, null), c));
        // Saving PK1 after pk1 replaces that entry instead of adding one, and the stored code
        // takes the newer casing.
        await(c -> save.execute(new Triple<>("PK1", "Oficina", "8"), c));
        assertEquals(new FavouriteSharedPreferences("PK1", "Oficina", "8"), find("pk1"));
        await(c -> new DeleteFavouriteUseCase(get, put).execute("PK1", c));
        assertNull(find("PK1"));
        // The null name and number saved for PK2 are expected back as empty strings.
        assertEquals(new FavouriteSharedPreferences("PK2", "", ""), find("pk2"));
    }

    @Test
    public void recentsMoveARepeatedKeyToTheEnd() throws Exception {
        assertEquals(Collections.emptyList(), value(await(c -> new GetRecentSearchListUseCase(get).execute(c))));
        SaveRecentSearchUseCase save = new SaveRecentSearchUseCase(get, put);
        // Key k1 is saved twice; the second save, with text a2, drops the first entry and goes to
        // the end, leaving b then a2.
        for (String[] s : new String[][]{{"a", "k1"}, {"b", "k2"}, {"a2", "k1"}}) {
            await(c -> save.execute(new SuggestionAddressSharedPreferences(s[0], s[1], null, null, null), c));
        }
        List<SuggestionAddressSharedPreferences> all = value(await(c -> new GetRecentSearchListUseCase(get).execute(c)));
        assertEquals("[b, a2]", all.stream().map(SuggestionAddressSharedPreferences::getText).toList().toString());
        // Deletion matches on the key only: the text x differs from b, yet the k2 entry is removed
        // and the remaining list is returned.
        List<SuggestionAddressSharedPreferences> left = value(await(c -> new DeleteRecentSearchUseCase(get, put)
                .execute(new SuggestionAddressSharedPreferences("x", "k2", null, null, null), c)));
        assertEquals(Collections.singletonList(all.get(1)), left);
    }

    @Test
    public void cloudFavouritesMapToPreferences() {
        SyncFavouritesService service = new SyncFavouritesService(Arrays.asList(
                new SyncFavouritesService.Favourite("9", "PK9", "Tienda"), new SyncFavouritesService.Favourite(null, null, null)));
        // The first field of Favourite becomes the last field of the preference entry and the
        // other two move forward; an all-null favourite gets an empty code but keeps its nulls.
        assertEquals(Arrays.asList(new FavouriteSharedPreferences("PK9", "Tienda", "9"), new FavouriteSharedPreferences("", null, null)),
                ServiceMappersKt.toFavouriteList(service));
        // A service with a null list maps to an empty list, not null.
        assertEquals(Collections.emptyList(), ServiceMappersKt.toFavouriteList(new SyncFavouritesService(null)));
    }
}
