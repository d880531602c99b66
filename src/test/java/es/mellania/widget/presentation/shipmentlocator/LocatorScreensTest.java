package es.mellania.widget.presentation.shipmentlocator;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.common.result.StorageRepository;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.favourite.FavouriteFragment;
import es.mellania.widget.presentation.modals.GenericInputDialog;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.profile.ProfileFragment;
import es.mellania.widget.presentation.search.MapSearchFragment;
import es.mellania.widget.presentation.search.SearchFragment;
import es.mellania.widget.presentation.webview.WebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** The shipment locator, its events, the favourites and the in-app web view, from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LocatorScreensTest {
	private BaseActivity activity;
	private NavController nav;

	@Before
	public void startTheApp() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
	}

	/** The app at its home; with a user, his stored session (and, when signed in here, the account's favourites). */
	private void start(String user, boolean sessionActive) {
		if (user != null) KoinJavaComponent.get(StorageRepository.class).saveValue("userId", user);
		if (sessionActive) KoinJavaComponent.get(StorageRepository.class).saveValue("sessionActive", "true");
		activity = ModalsHost.atHome();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
	}

	/** The bottom bar's profile, then its favourites row. */
	private RecyclerView openFavourites() {
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current() instanceof ProfileFragment && ModalsHost.find(current().requireView(), activity.getString(R.string.perfil_favoritos)) != null);
		View row = ModalsHost.find(current().requireView(), activity.getString(R.string.perfil_favoritos));
		while (!row.hasOnClickListeners()) row = (View) row.getParent();
		row.performClick();
		waitFor(() -> current() instanceof FavouriteFragment && current().getView() != null);
		return current().requireView().findViewById(R.id.rvFavourites_fav);
	}

	/** A typed code shows its last event in the locator; saved with an alias, the favourites list it under that alias. */
	@Test
	public void aTypedCodeShowsItsEventsAndItsAliasJoinsTheFavourites() {
		start("U4", true);
		current().requireView().findViewById(R.id.btn_home_search).performClick();
		waitFor(() -> current() instanceof SearchFragment && current().getView() != null);
		EditText field = current().requireView().findViewById(R.id.et_search);
		field.setText("pq47a10000000010128013x");
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		waitFor(() -> current() instanceof ShipmentLocatorFragment && text(R.id.tv_event_title_locator).equals("Entregado"));
		assertEquals("Entregado", text(R.id.tv_phase_locator));
		assertEquals("PQ47A10000000010128013X", text(R.id.tv_title_locator));
		current().requireView().findViewById(R.id.btn_fav_locator).performClick();
		View alias = ModalsHost.await(() -> inputDialog(activity.getSupportFragmentManager()));
		((EditText) alias.findViewById(R.id.et_input_dialog)).setText("Regalo de Ana");
		alias.findViewById(R.id.btn_input_dialog_accept).performClick();
		waitFor(() -> text(R.id.tv_title_locator).equals("Regalo de Ana"));
		RecyclerView list = openFavourites();
		waitFor(() -> list.getChildCount() == 1);
		assertEquals("Regalo de Ana", ((TextView) list.getChildAt(0).findViewById(R.id.cellText_favShipment)).getText().toString());
	}

	/** The home migrates the old list of codes; from the profile, the device's favourites are listed; one is deleted after its confirmation, then all. */
	@Test
	public void favouritesAreListedAndDeleted() {
		StorageRepository storage = KoinJavaComponent.get(StorageRepository.class);
		storage.saveValue("favouritesDescription", "[{\"value\":\"RR123456789ES\",\"description\":\"Libros\",\"id\":\"\"}]");
		storage.saveValue("favourites", "[\"PQ47A10000000010128013X\"]");
		start("U2", false);
		RecyclerView list = openFavourites();
		waitFor(() -> list.getChildCount() == 2);
		assertEquals("PQ47A10000000010128013X", ((TextView) list.getChildAt(1).findViewById(R.id.cellText_favShipment)).getText().toString());
		assertTrue(((app.common.result.Result2.Success<String>) storage.readString("favourites")).getValue().isEmpty());
		list.getChildAt(0).findViewById(R.id.cellDelete_favShipment).performClick();
		ModalsHost.idle();
		confirm();
		waitFor(() -> list.getChildCount() == 1);
		// the toolbar's button takes a click once the device has been up a second
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		current().requireView().findViewById(R.id.toolbar_text_button).performClick();
		ModalsHost.idle();
		confirm();
		waitFor(() -> current().requireView().findViewById(R.id.cv_without_favourites_fav).getVisibility() == View.VISIBLE);
		assertEquals("", ((app.common.result.Result2.Success<String>) KoinJavaComponent.get(StorageRepository.class).readString("favouritesDescription")).getValue());
	}

	private void confirm() {
		for (Fragment f : current().getChildFragmentManager().getFragments())
			if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.btn_positive) != null) f.getView().findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();
	}

	/** A tracking link with a code opens its locator and its menu; an unknown code, or one with no events, shows the locator's own message and no menu. */
	@Test
	public void aDynamicLinkOpensTheLocatorOfItsCode() {
		start(null, false);
		open("https://modify.example/RR123456789ES");
		waitFor(() -> current() instanceof ShipmentLocatorFragment && text(R.id.tv_event_title_locator).equals("Notificado"));
		assertTrue(current().requireView().findViewById(R.id.btn_menu_locator).isShown());
		open("https://modify.example/RR999999999ES");
		waitFor(() -> current() instanceof ShipmentLocatorFragment && current().requireView().findViewById(R.id.tv_error_locator).getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.locator_sin_informacion), text(R.id.tv_error_locator));
		assertEquals("RR999999999ES", text(R.id.tv_title_locator));
		Fragment unknown = current();
		open("https://modify.example/RR444444444ES");
		waitFor(() -> current() != unknown && current() instanceof ShipmentLocatorFragment && current().requireView().findViewById(R.id.tv_error_locator).isShown());
		assertFalse(current().requireView().findViewById(R.id.btn_menu_locator).isShown());
	}

	/**
	 * The menu, closed, leaves no loader; "more info" lists the events by phase, and the delivery office's map link
	 * opens the map once (Back comes back to the events); the web link opens the in-app web view.
	 */
	@Test
	public void moreInfoListsTheEventsAndTheLinkOpensTheWebView() {
		start(null, false);
		open("https://modify.example/RR123456789ES");
		waitFor(() -> current() instanceof ShipmentLocatorFragment && text(R.id.tv_event_title_locator).equals("Notificado"));
		menu().requireView().findViewById(R.id.tv_close_sheet_menu).performClick();
		waitFor(() -> current().getChildFragmentManager().findFragmentByTag("MENU_ENVIOS") == null);
		assertEquals(View.GONE, current().requireView().findViewById(R.id.loading_locator).getVisibility());
		menu().requireView().findViewById(R.id.tv_more_info_sheet_menu).performClick();
		waitFor(() -> current() instanceof ShipmentLocatorInfoFragment && current().getView() != null);
		RecyclerView events = current().requireView().findViewById(R.id.rv_events_locator_info);
		// four phase headers, the current one (on delivery) open with its event
		waitFor(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 5);
		View map = ModalsHost.await(() -> events.findViewById(R.id.tvMap) != null && events.findViewById(R.id.tvMap).hasOnClickListeners() ? events.findViewById(R.id.tvMap) : null);
		map.performClick();
		waitFor(() -> current() instanceof MapSearchFragment);
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof ShipmentLocatorInfoFragment && current().getView() != null);
		for (long end = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < end; ) ModalsHost.idle();
		assertTrue(current() instanceof ShipmentLocatorInfoFragment);
		nav.popBackStack();
		waitFor(() -> current() instanceof ShipmentLocatorFragment && current().getView() != null);
		current().requireView().findViewById(R.id.tv_link_locator).performClick();
		waitFor(() -> current() instanceof WebViewFragment);
		assertTrue(nav.getCurrentBackStackEntry().getArguments().getString("url").contains("RR123456789ES"));
	}

	/** The locator's menu, opened from its button. */
	private DialogFragment menu() {
		current().requireView().findViewById(R.id.btn_menu_locator).performClick();
		DialogFragment menu = ModalsHost.await(() -> (DialogFragment) current().getChildFragmentManager().findFragmentByTag("MENU_ENVIOS"));
		ModalsHost.idle();
		return menu;
	}

	/** The link as the system hands it over: resolved by the manifest's filters, to the running host (single top) as a new intent. */
	private void open(String link) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
		java.util.List<android.content.pm.ResolveInfo> found = activity.getPackageManager().queryIntentActivities(intent, 0);
		assertEquals(1, found.size());
		assertEquals(BaseActivity.class.getName(), found.get(0).activityInfo.name);
		ModalsHost.started.newIntent(intent.setClassName(activity, found.get(0).activityInfo.name));
	}

	private String text(int id) {
		return ((TextView) current().requireView().findViewById(id)).getText().toString();
	}

	/** The text dialog shown anywhere under the fragment manager. */
	private static View inputDialog(androidx.fragment.app.FragmentManager manager) {
		for (Fragment f : manager.getFragments()) {
			if (f instanceof GenericInputDialog && f.getView() != null) return f.getView();
			View found = inputDialog(f.getChildFragmentManager());
			if (found != null) return found;
		}
		return null;
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
