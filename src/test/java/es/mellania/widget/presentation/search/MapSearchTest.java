/*
 * Tests the map search in a Robolectric run against the stub server. The map is reached from the
 * home's cards or from a typed address. The tests check the markers, the point card, sign-in for
 * appointments, postcode areas and the animal detail. The shared helper mapOn types an address,
 * waits for exactly one suggestion, reports the network as up and picks the suggestion. It returns
 * the HuaweiMap once the address marker exists. Markers are found by tag through marker and tapped
 * through map.onMarkerTapped. Both helpers are public static and take the activity as a parameter
 * instead of reading the field.
 */
package es.mellania.widget.presentation.search;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import app.imagescreen.ImageScreenFragment;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.Polygon;
import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.Toolbar;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.zalbenix.DetailAnimalScreenFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

/** The map search from the home's cards and on a typed address, its cards, the sign-in an appointment asks for, its postcode area and the animal campaign, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {
	private FragmentActivity activity;

	/**
	 * Only the terms are handled before each test. Each test starts the activity itself through
	 * startTheApp.
	 */
	@Before
	public void acceptTheTerms() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
	}

	private void startTheApp() {
		activity = ModalsHost.atHome();
	}

	/** The points around the picked street are markers; the tapped office's card shows its address, distance and timetable. */
	@Test
	public void theMarkersAroundAnAddressShowTheirCards() {
		startTheApp();
		HuaweiMap map = mapOn(activity, "arenal madr");
		List<Object> tags = map.getMarkers().stream().map(Marker::getTag).collect(Collectors.toList());
		// containsAll accepts any extra markers, so only these five tags are required. The tag
		// list is passed as the failure message.
		assertTrue(tags.toString(), tags.containsAll(List.of("address", "2800101", "CP28001", "2801301", "animal")));
		// the office closed for good is left out
		assertTrue(tags.toString(), !tags.contains("2800404"));
		TextView title = current().requireView().findViewById(R.id.tv_title_poi_map);
		// The card text can lag behind the markers, so it is waited for rather than asserted.
		waitFor(() -> "Dirección buscada".equals(title.getText().toString()));

		// marker returns null for an absent tag, and the containsAll above has already ruled that
		// out for this tag.
		map.onMarkerTapped(marker(map, "2800101"));
		waitFor(() -> "Oficina".equals(title.getText().toString()));
		assertEquals("Calle Del Arenal 9, Madrid, Madrid", ((TextView) current().requireView().findViewById(R.id.tv_address_poi_map)).getText().toString());
		assertEquals("20 m.", ((TextView) current().requireView().findViewById(R.id.tv_distance_poi_map)).getText().toString());
		TextView timetable = current().requireView().findViewById(R.id.timetable_map);
		assertEquals("Lunes a viernes: 08:30 a 20:30\nSábados: 09:30 a 13:00\nFestivos: Cerrado", timetable.getText().toString());
		assertEquals(View.VISIBLE, timetable.getVisibility());
		// Clicking the opening-times header hides the timetable that was visible.
		current().requireView().findViewById(R.id.tv_aperturaTarjeta_map).performClick();
		assertEquals(View.GONE, timetable.getVisibility());
		// this device has no maps app to open the office in
		current().requireView().findViewById(R.id.btn_open_maps_map).performClick();
		// getTextOfLatestToast reads only the last toast shown, so any toast raised after the
		// click would replace this one.
		assertEquals(activity.getString(R.string.open_maps_error), ShadowToast.getTextOfLatestToast());
	}

	/** On the device's position, the home's card of the nearest office opens the map on it; its "see more" card, the map around the device. */
	@Test
	public void theHomesCardsOpenTheMap() {
		// The position is set before startTheApp, so the home is built with it and its
		// nearest-office card opens on the office at Calle Del Arenal 9.
		ModalsHost.locatedAt(40.4195, -3.7045);
		startTheApp();
		// The features ViewPager2's first child is its internal RecyclerView. Its first page must
		// be a MapCardOne before it is clicked.
		RecyclerView cards = (RecyclerView) ((ViewGroup) current().requireView().findViewById(R.id.vp_home_features)).getChildAt(0);
		waitFor(() -> cards.getChildAt(0) instanceof es.mellania.widget.presentation.customviews.MapCardOne);
		cards.getChildAt(0).performClick();
		waitFor(() -> current() instanceof MapSearchFragment && current().getView() != null);
		TextView title = current().requireView().findViewById(R.id.tv_title_poi_map);
		waitFor(() -> "Oficina".equals(title.getText().toString()));
		assertEquals("Calle Del Arenal 9, Madrid, Madrid", ((TextView) current().requireView().findViewById(R.id.tv_address_poi_map)).getText().toString());

		activity.onBackPressed();
		waitFor(() -> current() instanceof HomeFragment && current().getView() != null);
		ViewPager2 pager = current().requireView().findViewById(R.id.vp_home_features);
		// Four pages are expected, and index 3, the last, holds the see-more card.
		waitFor(() -> pager.getAdapter().getItemCount() == 4);
		// Passing false jumps straight to the page with no scroll animation, so its view holder
		// can be bound at once.
		pager.setCurrentItem(3, false);
		RecyclerView pages = (RecyclerView) pager.getChildAt(0);
		waitFor(() -> pages.findViewHolderForAdapterPosition(3) != null);
		pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cv_seeMore).performClick();
		waitFor(() -> current() instanceof MapSearchFragment && current().getView() != null);
		HuaweiMap map = ((MapSearchFragment) current()).getMap().huaweiMap;
		// This map is centred on the device, not on a searched address, so it waits for two point
		// tags instead of the address marker.
		waitFor(() -> marker(map, "2800101") != null && marker(map, "CP28001") != null);
		// The map opened on a NoDataInitViewState whose latitude is the one given to locatedAt,
		// matched within 1e-9.
		assertEquals(40.4195, ((NoDataInitViewState) ((MapSearchFragment) current()).getArgs().mapModel.getInitState()).getLatitude(), 1e-9);
	}

	/** Signed out, an office's appointment on the map first opens the sign-in. */
	@Test
	public void anOfficesAppointmentAsksToSignInFirst() {
		startTheApp();
		HuaweiMap map = mapOn(activity, "arenal madr");
		map.onMarkerTapped(marker(map, "2800101"));
		View appointment = current().requireView().findViewById(R.id.btn_appointment_map);
		// The button is waited for until it is visible, since the card fills in after the tap.
		waitFor(() -> appointment.getVisibility() == View.VISIBLE);
		appointment.performClick();
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);
		// The sign-in is opened with its modal argument set to true.
		assertTrue(current().requireArguments().getBoolean("modal"));
	}

	/** The address's postcode shows its area on the map; a postcode with no area, the service's message. */
	@Test
	public void aPostcodeShowsItsAreaOrItsError() {
		startTheApp();
		HuaweiMap map = mapOn(activity, "arenal madr");
		assertEquals("28013", ((TextView) current().requireView().findViewById(R.id.tv_codPostal_map)).getText().toString());
		current().requireView().findViewById(R.id.btn_codPostal_map).performClick();
		// Exactly one polygon is drawn. Its first hole's first point is then matched within 1e-6.
		waitFor(() -> map.getPolygons().size() == 1);
		Polygon area = map.getPolygons().get(0);
		assertEquals(1, area.getHoles().size());
		assertEquals(40.4150, area.getHoles().get(0).get(0).latitude, 1e-6);
		assertEquals(-3.7140, area.getHoles().get(0).get(0).longitude, 1e-6);

		// Back from the map lands on the search. mapOn then uses the search as it is, because it
		// clicks the home's search button only when the home is shown.
		activity.onBackPressed();
		waitFor(() -> current() instanceof SearchFragment && current().getView() != null);
		HuaweiMap other = mapOn(activity, "mayor cercedilla");
		current().requireView().findViewById(R.id.btn_codPostal_map).performClick();
		TextView error = current().requireView().findViewById(R.id.tv_error_codPostal_map);
		// For this address the service returns no area. Its message is shown and this map gets no
		// polygon.
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("Error al cargar la zona", error.getText().toString());
		assertTrue(other.getPolygons().isEmpty());
	}

	/** The campaign's animal on the map opens its detail, whose photo opens full screen. */
	@Test
	public void anAnimalOpensItsDetailAndItsPhoto() {
		startTheApp();
		HuaweiMap map = mapOn(activity, "arenal madr");
		map.onMarkerTapped(marker(map, "animal"));
		// The animal's card offers a button to the detail, which is waited for until visible
		// before the click.
		View more = current().requireView().findViewById(R.id.btn_animal_map);
		waitFor(() -> more.getVisibility() == View.VISIBLE);
		more.performClick();
		waitFor(() -> current() instanceof DetailAnimalScreenFragment && current().getView() != null);
		View detail = current().requireView();
		assertEquals("Lince ibérico", ((Toolbar) detail.findViewById(R.id.toolbar_animal)).getTitle().toString());
		assertEquals("Lynx pardinus", ((TextView) detail.findViewById(R.id.tv_animal_name)).getText().toString());
		RecyclerView info = detail.findViewById(R.id.rv_animal_info);
		waitFor(() -> info.getChildCount() == 2);
		assertEquals("Cómo ayudarlo", ((TextView) info.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

		detail.findViewById(R.id.btn_show_animal_photo).performClick();
		waitFor(() -> current() instanceof ImageScreenFragment && current().getView() != null);
		assertEquals("Lince ibérico", ((Toolbar) current().requireView().findViewById(R.id.toolbar_image_screen)).getTitle().toString());
		ImageView photo = current().requireView().findViewById(R.id.iv_image_screen);
		// The photo counts as loaded once the ImageView holds a BitmapDrawable. Any other drawable
		// type keeps the wait going.
		waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
	}

	/** Types the address in the search on show (the home's, from the home) and picks its one suggestion: the map opens on it. */
	public static HuaweiMap mapOn(FragmentActivity activity, String address) {
		// Only a home is moved to the search. Any other current fragment has to be the search
		// already, which the next wait checks.
		if (ModalsHost.current(activity) instanceof HomeFragment) ModalsHost.current(activity).requireView().findViewById(R.id.btn_home_search).performClick();
		waitFor(() -> ModalsHost.current(activity) instanceof SearchFragment && ModalsHost.current(activity).getView() != null);
		View search = ModalsHost.current(activity).requireView();
		EditText field = search.findViewById(R.id.et_search);
		field.setText(address);
		// A single ACTION_DOWN of ENTER submits the text, with no ACTION_UP sent.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		RecyclerView list = search.findViewById(R.id.rv_recent_searches);
		// Needs one suggestion containing the address's second word minus its first letter, which
		// sidesteps the letter's case. For "arenal madr" that is "adr". A one-word address throws
		// ArrayIndexOutOfBoundsException, and a one-letter second word gives an empty string that
		// every row contains.
		waitFor(() -> list.getChildCount() == 1 && ((TextView) list.getChildAt(0).findViewById(R.id.cellText_recents)).getText().toString().contains(address.split(" ")[1].substring(1)));
		// Unlike SearchScreenTest's online, this one does not wait for a callback to register, so
		// with none registered it does nothing.
		online(activity);
		list.getChildAt(0).performClick();
		waitFor(() -> ModalsHost.current(activity) instanceof MapSearchFragment && ModalsHost.current(activity).getView() != null);
		HuaweiMap map = ((MapSearchFragment) ModalsHost.current(activity)).getMap().huaweiMap;
		waitFor(() -> marker(map, "address") != null);
		return map;
	}

	public static Marker marker(HuaweiMap map, String tag) {
		// Returns the first marker whose tag equals the given one, or null. The tags are compared
		// with equals on the given string, so a marker with a null tag never matches.
		return map.getMarkers().stream().filter(m -> tag.equals(m.getTag())).findFirst().orElse(null);
	}

	/** The device tells the screens' network watchers that its network is up, as a device does when they register. */
	private static void online(FragmentActivity activity) {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		ShadowConnectivityManager shadow = shadowOf(connectivity);
		// Iterates over a copy, so a callback that unregisters itself inside onAvailable does not
		// disturb the loop. Each callback gets the active network.
		for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) callback.onAvailable(connectivity.getActiveNetwork());
		ModalsHost.idle();
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
