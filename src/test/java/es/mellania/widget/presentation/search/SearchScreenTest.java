/*
 * Exercises the home's search screen in a Robolectric run against the stub server. It covers
 * suggestions for a typed address that lead to the map, a shipment code that leads to the locator,
 * error messages, and recent searches kept on the device or, for a signed-in user, on the server.
 * Each test starts at the home with activity and nav set in the @Before, opens the search through
 * openSearch, and submits text through type. Stored values are read back with value, and the
 * server's copy of a user's recents with server.
 */
package es.mellania.widget.presentation.search;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.common.result.StorageRepository;
import es.mellania.widget.R;
import es.mellania.widget.domain.ListShippingEvents;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.modals.ModalsHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

/** The home's search, on typed codes and addresses, and its recent searches, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
	/**
	 * Replaced, together with nav, when aSignedInUsersRecentsLiveInTheAccount starts the app a
	 * second time, so both fields refer to the running activity.
	 */
	private FragmentActivity activity;
	private NavController nav;

	@Before
	public void startTheApp() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
	}

	/** An address lists the streets the suggestions service finds; picking one opens the map search on it. */
	@Test
	public void anAddressOpensTheMapOnThePickedStreet() {
		openSearch();
		type("arenal madr");
		RecyclerView list = current().requireView().findViewById(R.id.rv_recent_searches);
		waitFor(() -> list.getChildCount() > 0);
		// The adapter is checked once a child is laid out, so a second suggestion arriving by then
		// would fail this.
		assertEquals(1, list.getAdapter().getItemCount());
		// The row text is trimmed and has no commas, whereas the map state below holds the address
		// with commas.
		assertEquals("Calle del Arenal Madrid Madrid", text(list.getChildAt(0), R.id.cellText_recents).trim());
		online();
		list.getChildAt(0).performClick();
		waitFor(() -> current() instanceof MapSearchFragment && current().getView() != null);
		// The map opens on an AddressInitViewState carrying the picked street's address, latitude
		// and postcode.
		AddressInitViewState state = (AddressInitViewState) ((MapSearchFragment) current()).getArgs().mapModel.getInitState();
		assertEquals("Calle del Arenal, Madrid, Madrid", state.getAddress().getAddress());
		assertEquals(40.4176, state.getLatitude(), 1e-6);
		assertEquals("28013", state.getAddress().getPostalCode());
	}

	/** A shipment code goes to its events, which the locator is handed, and joins the device's recent searches as delivered. */
	@Test
	public void aCodeHandsItsEventsToTheLocator() {
		openSearch();
		// The code is typed in lower case, and the stored recent is then looked for in upper case
		// as PQ47A.
		type("pq47a10000000010128013x");
		waitFor(() -> nav.getCurrentDestination().getId() == R.id.shipmentLocatorFragment);
		ListShippingEvents events = (ListShippingEvents) nav.getCurrentBackStackEntry().getArguments().getSerializable("shippingEvents");
		assertEquals(4, events.getListEvents().size());
		assertEquals("Entregado", events.getListEvents().get(0).getDesTextoResumen());
		// The supplier returns null until the stored recents contain the code, and its result, the
		// stored JSON, is what await returns.
		String stored = ModalsHost.await(() -> value("recentSearches").contains("PQ47A") ? value("recentSearches") : null);
		// A type of 2 in the stored JSON is the coverage value the view model gives a code whose
		// events include phase 4.
		assertTrue(stored, stored.contains("\"type\":2"));
	}

	/** An unknown code shows the tracking service's message; an address nobody knows, the screen's own. */
	@Test
	public void aBadInputShowsItsMessage() {
		openSearch();
		TextView description = current().requireView().findViewById(R.id.tv_description_search);
		type("RR999999999ES");
		waitFor(() -> description.getVisibility() == View.VISIBLE);
		assertEquals("No hay ningún envío con el código RR999999999ES", description.getText().toString());
		// Typing over the field runs a second search, and the wait ends once the same description
		// view shows the screen's own empty-search string.
		type("zzzz");
		waitFor(() -> activity.getString(R.string.buscador_vacio_descripcion).equals(description.getText().toString()));
	}

	/** The device's recent searches are listed; one is deleted, then all. */
	@Test
	public void recentSearchesAreListedAndDeleted() {
		// Recents are stored as a JSON array under recentSearches before the search opens. The
		// second entry is the newest, so it is listed first.
		KoinJavaComponent.get(StorageRepository.class).saveValue("recentSearches",
				"[{\"text\":\"RR123456789ES\",\"magicKey\":\"RR123456789ES\",\"type\":1},{\"text\":\"Gran Vía, Madrid, Madrid\",\"magicKey\":\"calle-1\",\"type\":3}]");
		openSearch();
		RecyclerView list = current().requireView().findViewById(R.id.rv_recent_searches);
		waitFor(() -> list.getChildCount() == 2);
		// the newest first
		assertEquals("Gran Vía, Madrid, Madrid", text(list.getChildAt(0), R.id.cellText_recents));
		list.getChildAt(0).findViewById(R.id.cellDelete_recents).performClick();
		waitFor(() -> list.getChildCount() == 1);
		assertEquals("RR123456789ES", text(list.getChildAt(0), R.id.cellText_recents));
		// Clearing goes through a confirmation dialog tagged DeleteRecents, and the idle call lets
		// that dialog be found before the lookup.
		current().requireView().findViewById(R.id.tv_clean_recents_search).performClick();
		ModalsHost.idle();
		View accept = current().getChildFragmentManager().findFragmentByTag("DeleteRecents").requireView().findViewById(R.id.btn_positive);
		accept.performClick();
		waitFor(() -> list.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, current().requireView().findViewById(R.id.tv_help_search).getVisibility());
		// Once cleared, the device's key holds an empty string, while the server's copy in the
		// signed-in case becomes an empty JSON array.
		assertEquals("", value("recentSearches"));
	}

	/**
	 * On a later start of a signed-in user, a tracked code joins the account's recent searches on the server, which the
	 * search lists and deletes. The start without a user ends its session first: it forgets any stored user.
	 */
	@Test
	public void aSignedInUsersRecentsLiveInTheAccount() {
		// Waiting for the first start's master config keeps that start, which forgets any stored
		// user, from wiping the keys written next.
		waitFor(() -> ((BaseActivity) activity).getSessionRepository().getMasterConfig() != null);
		StorageRepository storage = KoinJavaComponent.get(StorageRepository.class);
		storage.saveValue("sessionActive", "true");
		storage.saveValue("userId", "U6");
		// The second start reads sessionActive and userId, and nav must be taken again from the
		// new activity.
		activity = ModalsHost.atHome();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
		// The tracking waits until the session repository holds a login success.
		waitFor(() -> ((BaseActivity) activity).getSessionRepository().getLoginSuccess() != null);
		openSearch();
		type("RR123456789ES");
		waitFor(() -> nav.getCurrentDestination().getId() == R.id.shipmentLocatorFragment);
		// Polls the stub server until the user's recents include the code. The ids parameter is
		// left empty.
		ModalsHost.await(() -> server("v1/userData/recents?userId=U6&ids=").contains("RR123456789ES") ? true : null);
		nav.popBackStack();
		waitFor(() -> current() instanceof SearchFragment && current().getView() != null);
		RecyclerView list = current().requireView().findViewById(R.id.rv_recent_searches);
		waitFor(() -> list.getChildCount() == 1);
		assertEquals("RR123456789ES", text(list.getChildAt(0), R.id.cellText_recents));
		current().requireView().findViewById(R.id.tv_clean_recents_search).performClick();
		ModalsHost.idle();
		current().getChildFragmentManager().findFragmentByTag("DeleteRecents").requireView().findViewById(R.id.btn_positive).performClick();
		waitFor(() -> list.getVisibility() == View.GONE);
		assertEquals("[]", server("v1/userData/recents?userId=U6&ids="));
	}

	private static String server(String path) {
		try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/" + path).openStream()) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		} catch (java.io.IOException e) {
			// Rethrown unchecked so that server can be called inside the lambdas passed to
			// ModalsHost.await.
			throw new java.io.UncheckedIOException(e);
		}
	}

	private void openSearch() {
		current().requireView().findViewById(R.id.btn_home_search).performClick();
		waitFor(() -> current() instanceof SearchFragment && current().getView() != null);
	}

	/** The device tells the screens' network watchers that its network is up, as a device does when they register. */
	private void online() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		ShadowConnectivityManager shadow = shadowOf(connectivity);
		// Waits for at least one callback to register, because with none registered the loop below
		// would do nothing.
		waitFor(() -> !shadow.getNetworkCallbacks().isEmpty());
		// Iterates over a copy, so a callback that unregisters itself while handling onAvailable
		// does not disturb the loop.
		for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) callback.onAvailable(connectivity.getActiveNetwork());
		ModalsHost.idle();
	}

	private void type(String text) {
		EditText field = current().requireView().findViewById(R.id.et_search);
		field.setText(text);
		// A single ACTION_DOWN of ENTER is dispatched, with no ACTION_UP.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static String value(String key) {
		Object read = KoinJavaComponent.get(StorageRepository.class).readString(key);
		// The cast to Result2.Success throws ClassCastException for any other result instead of
		// returning a value.
		return ((app.common.result.Result2.Success<String>) read).getValue();
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
