package es.mellania.widget.presentation.shipment;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.ZalviViaData;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.search.MapSearchFragment;
import es.mellania.widget.presentation.search.MapSearchTest;
import es.mellania.widget.presentation.shipment.zalvivia.extras.SimpleShptExtrasFragment;
import es.mellania.widget.presentation.shipment.zalvivia.measurements.SimpleShptMeasurementsFragment;
import es.mellania.widget.presentation.shipment.zalvivia.payment.SimpleShptPaymentFragment;
import es.mellania.widget.presentation.shipment.zalvivia.paymentpreview.SimpleShptPaymentPreviewFragment;
import es.mellania.widget.presentation.shipment.zalvivia.typedelivery.SimpleShptTypeDeliveryFragment;
import es.mellania.widget.presentation.shipment.zalvivia.receiver.SimpleShptReceiverFragment;
import es.mellania.widget.presentation.shipment.zalvivia.receiverSelector.SimpleShptReceiverSelectorFragment;
import es.mellania.widget.presentation.shipment.zalvivia.sender.SimpleShptSenderFragment;
import es.mellania.widget.presentation.shipment.zalvivia.senderSelector.SimpleShptSenderSelectorFragment;
import es.mellania.widget.presentation.shipment.zalvivia.summary.SimpleShptSummaryFragment;

import com.huawei.hms.maps.HuaweiMap;

import java.time.Duration;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.KoinContextHandler;

import org.robolectric.RuntimeEnvironment;

/**
 * The steps of the simple shipment as a user takes them, from BaseActivity's start, against the
 * stub server.
 */
final class SimpleShipmentFlow {
	/** An office of stubs/data/oficinas.csv, in Madrid (28013). */
	static final String OFFICE_ID = "2800101";
	static final String OFFICE_ADDRESS = "Calle Del Arenal 9, Madrid, Madrid";

	final FragmentActivity activity;
	final NavController nav;

	/** Starts the app and opens the simple shipment from the "Envíos" tab: its measurements. */
	SimpleShipmentFlow() throws java.io.IOException {
		ModalsHost.locatedAt(40.4168, -3.7038);
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5a1d7e3c9b");
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
		activity.findViewById(R.id.tab_shipment).performClick();
		waitFor(() -> current() instanceof ShipmentFragment && current().getView() != null);
		RecyclerView send = current().requireView().findViewById(R.id.rv_shipment_send);
		waitFor(() -> send.getChildCount() == 1);
		send.getChildAt(0).performClick();
		waitFor(() -> current() instanceof ShipmentSelectionFragment && current().getView() != null);
		((ShipmentSelectionFragment) current()).binding.getZalviViaButton().performClick();
		current().requireView().findViewById(R.id.btn_shipment_selection_continue).performClick();
		screen(SimpleShptMeasurementsFragment.class);
	}

	/** The shipment the flow's screens share (scope "SimpleShptScopeID"). */
	static ZalviViaData data() {
		return (ZalviViaData) KoinContextHandler.INSTANCE.get().getScopeOrNull("SimpleShptScopeID")
				.get(JvmClassMappingKt.getKotlinClass(ZalviViaData.class), null, null);
	}

	Fragment current() {
		return ModalsHost.current(activity);
	}

	/** Waits until the nav host shows a screen of type with its view, and gives it. */
	<T extends Fragment> T screen(Class<T> type) {
		waitFor(() -> type.isInstance(current()) && current().getView() != null);
		return type.cast(current());
	}

	/** A 10 × 30 × 20 cm parcel of 2 kg, then on to the sender. */
	SimpleShptSenderFragment measured() {
		SimpleShptMeasurementsFragment measurements = screen(SimpleShptMeasurementsFragment.class);
		measure(measurements, "10", "30", "20", "2");
		tap(measurements.requireView().findViewById(R.id.btn_continue));
		return screen(SimpleShptSenderFragment.class);
	}

	static void measure(SimpleShptMeasurementsFragment screen, String height, String length, String width, String weight) {
		View form = screen.requireView();
		((EditText) form.findViewById(R.id.et_height)).setText(height);
		((EditText) form.findViewById(R.id.et_length)).setText(length);
		((EditText) form.findViewById(R.id.et_width)).setText(width);
		((EditText) form.findViewById(R.id.et_weight)).setText(weight);
		tap(form.findViewById(R.id.btn_volumetric_weight));
	}

	/** The page of the sender on show (a person's or a company's), once laid out. */
	View senderPage(SimpleShptSenderFragment sender) {
		waitFor(() -> sender.summaryView() != null && ((Fragment) sender.summaryView()).getView() != null);
		return ((Fragment) sender.summaryView()).requireView();
	}

	/** Fills the person's page: name, surname, address and email. */
	void person(SimpleShptSenderFragment sender, String name, String postalCode, String email) {
		View page = senderPage(sender);
		waitFor(() -> page.findViewById(R.id.et_data_name) != null && page.findViewById(R.id.et_email_data) != null);
		type(page, R.id.et_data_name, name);
		type(page, R.id.et_data_surname1, "García");
		address(page, "Calle Mayor", postalCode, email);
	}

	/** Fills a sender page's address (in Madrid) and email. */
	static void address(View page, String street, String postalCode, String email) {
		type(page, R.id.et_direction_address, street);
		type(page, R.id.et_direction_number, "5");
		type(page, R.id.et_direction_postal_code, postalCode);
		type(page, R.id.et_direction_city, "Madrid");
		type(page, R.id.et_direction_province, "Madrid");
		type(page, R.id.et_email_data, email);
		ModalsHost.idle();
	}

	/** A valid person as sender, then on to where the parcel is handed in. */
	SimpleShptSenderSelectorFragment sent() {
		return sentFrom(measured());
	}

	/** A valid person as the sender on its screen, then on to where the parcel is handed in. */
	SimpleShptSenderSelectorFragment sentFrom(SimpleShptSenderFragment sender) {
		person(sender, "Ana", "28013", "ana@example.com");
		tap(senderPage(sender).findViewById(R.id.continue_button));
		return screen(SimpleShptSenderSelectorFragment.class);
	}

	/** Picks the CityPaq of Calle de Preciados on the map search, around Calle del Arenal, to hand the parcel in: the receiver follows. */
	SimpleShptReceiverFragment handedInOnTheMap(SimpleShptSenderSelectorFragment selector) {
		pickedOnTheMap(selector.requireView().findViewById(R.id.btn_sender_selector_map), "arenal madr", "CP28001");
		return screen(SimpleShptReceiverFragment.class);
	}

	/** Opens the map search with button, on the typed address's one street, and chooses the point tagged id once its card shows. */
	void pickedOnTheMap(View button, String address, String id) {
		tap(button);
		HuaweiMap map = MapSearchTest.mapOn(activity, address);
		map.onMarkerTapped(MapSearchTest.marker(map, id));
		MapSearchFragment search = screen(MapSearchFragment.class);
		TextView title = search.requireView().findViewById(R.id.tv_title_poi_map);
		waitFor(() -> java.util.Arrays.asList(activity.getString(R.string.map_office), activity.getString(R.string.map_citypaq)).contains(title.getText().toString()));
		tap(search.requireView().findViewById(R.id.btn_choose_map));
	}

	/** Picks the office of the list around the user (the device is located in Madrid). */
	SimpleShptReceiverFragment handedInAtTheNearestOffice(SimpleShptSenderSelectorFragment selector) {
		ListView offices = selector.requireView().findViewById(R.id.lv_sender_selector_offices);
		waitFor(() -> offices.getAdapter() != null && offices.getAdapter().getCount() > 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		offices.performItemClick(offices.getAdapter().getView(0, null, offices), 0, 0);
		ModalsHost.idle();
		return screen(SimpleShptReceiverFragment.class);
	}

	/** Fills the receiver's name, surname and email. */
	void receiver(SimpleShptReceiverFragment receiver, String name, String email) {
		waitFor(() -> receiver.getPersonalData() != null && receiver.getPersonalData().getView() != null);
		View form = receiver.requireView();
		type(form, R.id.et_personal_name, name);
		type(form, R.id.et_personal_surname1, "López");
		type(form, R.id.et_email_data, email);
	}

	/** Hands the parcel in at the nearest office, names the receiver, then on to where it goes. */
	SimpleShptReceiverSelectorFragment received() {
		SimpleShptReceiverFragment receiver = handedInAtTheNearestOffice(sent());
		receiver(receiver, "Luis", "luis@example.com");
		tap(receiver.requireView().findViewById(R.id.b_receiver_continue));
		return screen(SimpleShptReceiverSelectorFragment.class);
	}

	/** Picks the office of Via Laietana, Barcelona, on the map search for where the parcel goes: its extras follow. */
	SimpleShptExtrasFragment deliveredAtTheOfficeOnTheMap() {
		pickedOnTheMap(current().requireView().findViewById(R.id.btn_receiver_selector_office), "laietana barc", "0800101");
		return extras();
	}

	/** The extras screen once it shows the extras already saved, which it reads off the main thread: a tap before would be undone. */
	SimpleShptExtrasFragment extras() {
		SimpleShptExtrasFragment extras = screen(SimpleShptExtrasFragment.class);
		waitFor(() -> extras.getViewModel().get_accountRefundEnabled().getValue() != null);
		return extras;
	}

	/** The whole way to the summary: the receiver gets it at an office in Barcelona, with no extras. */
	SimpleShptSummaryFragment summarised() {
		received();
		SimpleShptExtrasFragment extras = deliveredAtTheOfficeOnTheMap();
		tap(extras.requireView().findViewById(R.id.b_zalvivia_continue));
		return screen(SimpleShptSummaryFragment.class);
	}

	/** The prices of the summarised parcel, as the delivery types' list shows them: title and price of each. */
	SimpleShptTypeDeliveryFragment priced() {
		SimpleShptSummaryFragment summary = summarised();
		tap(summary.requireView().findViewById(R.id.btn_summary_continue));
		SimpleShptTypeDeliveryFragment types = screen(SimpleShptTypeDeliveryFragment.class);
		RecyclerView list = types.requireView().findViewById(R.id.rv_type_delivery);
		waitFor(() -> list.getChildCount() > 0 || types.requireView().findViewById(R.id.tv_type_delivery_empty).getVisibility() == View.VISIBLE);
		return types;
	}

	/** The cells of the delivery types' list: "title price" each. */
	static java.util.List<String> prices(SimpleShptTypeDeliveryFragment types) {
		RecyclerView list = types.requireView().findViewById(R.id.rv_type_delivery);
		java.util.List<String> cells = new java.util.ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			cells.add(text(list.getChildAt(i), R.id.tv_title) + " " + text(list.getChildAt(i), R.id.tv_price));
		return cells;
	}

	/** Picks the delivery type at position, then pays: the gateway's page shows in the payment's web view. */
	SimpleShptPaymentFragment atTheGateway(int position) {
		SimpleShptTypeDeliveryFragment types = priced();
		RecyclerView list = types.requireView().findViewById(R.id.rv_type_delivery);
		tap(list.getChildAt(position));
		SimpleShptPaymentPreviewFragment preview = screen(SimpleShptPaymentPreviewFragment.class);
		tap(preview.requireView().findViewById(R.id.btn_payment_preview_pay));
		SimpleShptPaymentFragment payment = screen(SimpleShptPaymentFragment.class);
		waitFor(() -> shadowOf(payment.binding.getWebView()).getLastLoadedUrl() != null);
		return payment;
	}

	/**
	 * What the user does on the gateway's page, which the test's web view can't show: the form is sent
	 * to the stub server, whose pages lead to the ticket and then back to the app, and the web view's
	 * client sees those addresses as it would while loading them: each request on the web engine's
	 * thread, the return page's navigation on the main one. Gives the gateway's answer page.
	 */
	static String pay(SimpleShptPaymentFragment payment) throws Exception {
		return pay(payment.binding.getWebView(), payment.getWebViewClient());
	}

	/** The same on any payment screen's web view and client; the engine asks for pages on its own thread, as Android's does. */
	static String pay(android.webkit.WebView web, android.webkit.WebViewClient client) throws Exception {
		String form = shadowOf(web).getLastLoadedUrl();
		String ticketPage = refresh(http(form, "card=4000000000000002"));
		onTheEnginesThread(() -> client.shouldInterceptRequest(web, request(ticketPage)));
		String answer = http(ticketPage, null);
		onTheEnginesThread(() -> client.shouldInterceptRequest(web, request(refresh(answer))));
		client.shouldOverrideUrlLoading(web, request(refresh(answer)));
		ModalsHost.idle();
		return answer;
	}

	private static void onTheEnginesThread(Runnable call) throws InterruptedException {
		java.util.concurrent.atomic.AtomicReference<Throwable> failure = new java.util.concurrent.atomic.AtomicReference<>();
		Thread engine = new Thread(() -> {
			try {
				call.run();
			} catch (Throwable t) {
				failure.set(t);
			}
		});
		engine.start();
		engine.join();
		if (failure.get() != null) throw new AssertionError(failure.get());
	}

	private static String refresh(String page) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("url=([^\"]+)\"").matcher(page);
		if (!m.find()) throw new AssertionError(page);
		return m.group(1);
	}

	private static String http(String url, String form) throws java.io.IOException {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
		try (java.io.InputStream in = c.getInputStream()) {
			return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	private static android.webkit.WebResourceRequest request(String url) {
		return new android.webkit.WebResourceRequest() {
			public Uri getUrl() {
				return Uri.parse(url);
			}

			public boolean isForMainFrame() {
				return true;
			}

			public boolean isRedirect() {
				return false;
			}

			public boolean hasGesture() {
				return false;
			}

			public String getMethod() {
				return "GET";
			}

			public java.util.Map<String, String> getRequestHeaders() {
				return java.util.Collections.emptyMap();
			}
		};
	}

	/** The text of the dialog shown over the current screen under tag, or null. */
	String dialogText(String tag, String text) {
		Fragment dialog = current().getChildFragmentManager().findFragmentByTag(tag);
		return dialog != null && dialog.getView() != null && shown(dialog.requireView(), text) != null ? text : null;
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	/** A tap a second after the last one, as the screens' safe click listeners want. */
	static void tap(View view) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		view.performClick();
		ModalsHost.idle();
	}

	/** The text view under root that shows text, or null. */
	static TextView shown(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = shown(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		return null;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
