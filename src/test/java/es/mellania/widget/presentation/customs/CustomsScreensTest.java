/*
 * Drives the customs screens end to end under Robolectric. Each test starts at home, reaches a
 * shipment's locator through the search screen, and follows its customs button through the
 * conditions, the identity check, the breakdown, the receiver form, the summary and the stub
 * gateway. screen() waits until the fragment that ModalsHost.current reports has the expected
 * class and a view, and each step reads views from the fragment it returns. tap() moves the main
 * looper's clock on before each click and idles after it. pay() plays the gateway's web view by
 * hand, fetching the stub server's pages over HTTP and handing their URLs to the fragment's
 * WebViewClient. Steps within a test build on each other, so their order matters: a held payment
 * blocks the procedure, and recorded procedures fill the history.
 */
package es.mellania.widget.presentation.customs;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.customs.data.CustomsReceiverDataFragment;
import es.mellania.widget.presentation.customs.historical.CustomsHistoricalFragment;
import es.mellania.widget.presentation.customs.howworks.CustomsHowWorksFragment;
import es.mellania.widget.presentation.customs.info.CustomsInfoFragment;
import es.mellania.widget.presentation.customs.payment.CustomsPaymentGatewayFragment;
import es.mellania.widget.presentation.customs.payment.CustomsPaymentSummaryFragment;
import es.mellania.widget.presentation.customs.procedurecarriedout.CustomsProcedureCarriedOutFragment;
import es.mellania.widget.presentation.customs.process.CustomsProcessFragment;
import es.mellania.widget.presentation.customs.security.CustomsSecurityFragment;
import es.mellania.widget.presentation.customs.selection.CustomsSelectionFragment;
import es.mellania.widget.presentation.customs.ticket.CustomsTicketFragment;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.modals.GenericInputDialog;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.search.SearchFragment;
import es.mellania.widget.presentation.shipment.ShipmentFragment;
import es.mellania.widget.presentation.shipmentlocator.ShipmentLocatorFragment;
import es.mellania.widget.stubserver.ShipmentServices;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Customs from BaseActivity's start against the stub server, whose data file (aduanas.csv) holds the shipments
 * held in customs; each test takes shipments of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomsScreensTest {
	/**
	 * Replaced before each test; current(), and so screen(), and every getString call read from
	 * it.
	 */
	private BaseActivity activity;

	@Before
	public void startTheApp() throws java.io.IOException {
		// Called before atHome; locator() later waits for HomeFragment, so the start must end on
		// the home screen.
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
	}

	/**
	 * From the locator of a shipment held in customs, through the identity check, the receiver's data and the
	 * payment summary to a payment the gateway accepts; its ticket opens the receipt (a PDF) and goes back to the locator, and
	 * the customs history lists it.
	 */
	@Test
	public void aShipmentInCustomsIsPaidFromItsLocator() throws java.io.IOException {
		CustomsFirstTimeFragment firstTime = toCustoms("UC100000001CN");
		View start = firstTime.requireView().findViewById(R.id.btn_customs_first_time_start);
		// With the conditions box unticked, the first tap must stay on this screen and show the
		// notice; the second tap, after ticking, moves on.
		tap(start);
		assertTrue("the conditions are asked for", firstTime.requireView().findViewById(R.id.tv_customs_first_time_required).isShown());
		tap(firstTime.requireView().findViewById(R.id.cb_customs_first_time_conditions));
		tap(start);

		// Lower case, no accents, a doubled space and the +34 prefix must still pass the check.
		CustomsProcessFragment process = identify("lucia fernandez  ruiz", "28014", "+34 612 345 678");
		// Compared as the exact text the screen shows, so a change of formatting fails this as
		// surely as a change of amount.
		assertEquals("31.15 €", text(process.requireView(), R.id.tv_total));
		assertEquals(2, ((RecyclerView) process.requireView().findViewById(R.id.recycler_breakdown)).getAdapter().getItemCount());
		tap(process.requireView().findViewById(R.id.btn_continue_customs_process));

		CustomsReceiverDataFragment receiver = screen(CustomsReceiverDataFragment.class);
		View next = receiver.requireView().findViewById(R.id.btn_customs_receiver_continue);
		// The form's fields are found by their hints and show up after the screen does, so the
		// test waits for the surname field before reading any field.
		waitFor(() -> field(receiver.requireView(), "Apellidos*") != null);
		assertEquals("Lucía Fernández Ruiz", field(receiver.requireView(), "Nombre*").getText().toString());
		// The name field arrives holding the full name, and the button stays disabled until name
		// and surname sit in their own fields.
		assertFalse(next.isEnabled());
		field(receiver.requireView(), "Nombre*").setText("Lucía");
		field(receiver.requireView(), "Apellidos*").setText("Fernández Ruiz");
		waitFor(next::isEnabled);
		tap(next);

		CustomsPaymentSummaryFragment summary = screen(CustomsPaymentSummaryFragment.class);
		assertEquals("Lucía Fernández Ruiz", text(summary.requireView(), R.id.tv_customs_payment_summary_receiver));
		assertEquals("31.15 €", text(summary.requireView(), R.id.tv_customs_payment_summary_total));
		tap(summary.requireView().findViewById(R.id.btn_customs_payment_summary_pay));

		CustomsPaymentGatewayFragment gateway = screen(CustomsPaymentGatewayFragment.class);
		// Must come before pay(); aDeclinedPaymentIsNotConfirmed skips this call and gets "Pago
		// denegado" instead.
		ShipmentServices.nextPaymentSucceeds();
		assertTrue(pay(gateway).contains("Pago aceptado"));
		CustomsTicketFragment ticket = screen(CustomsTicketFragment.class);
		assertEquals(activity.getString(R.string.customs_ticket_paid), text(ticket.requireView(), R.id.tv_customs_ticket_message));
		tap(ticket.requireView().findViewById(R.id.btn_customs_ticket_receipt));
		// Expected in the app's external Downloads folder, under PostalFiles, named CUSTOMS_ plus
		// the shipment code.
		java.io.File receipt = new java.io.File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "PostalFiles/CUSTOMS_UC100000001CN.pdf");
		// The file may appear after the tap returns, so the test waits for it to have content. It
		// then reads it as ISO-8859-1, one char per byte, to check the %PDF header.
		waitFor(() -> receipt.length() > 0);
		assertTrue(new String(java.nio.file.Files.readAllBytes(receipt.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
		tap(ticket.requireView().findViewById(R.id.btn_customs_ticket_finish));
		// Finishing must return to the locator the flow started from.
		screen(ShipmentLocatorFragment.class);

		// No alias has been set yet, so the row is found by the shipment code.
		RecyclerView history = openHistory();
		waitFor(() -> row(history, "UC100000001CN") != null);
	}

	/** An identity that is not the receiver's stays on the check, with the screen's own message. */
	@Test
	public void aWrongIdentityShowsTheScreensOwnMessage() {
		CustomsFirstTimeFragment firstTime = toCustoms("UC100000002CN");
		tap(firstTime.requireView().findViewById(R.id.cb_customs_first_time_conditions));
		tap(firstTime.requireView().findViewById(R.id.btn_customs_first_time_start));
		CustomsSecurityFragment security = screen(CustomsSecurityFragment.class);
		type(security, "Marcos Iglesias Soto", "08018", "699999999");
		TextView message = security.requireView().findViewById(R.id.tv_customs_security_error);
		waitFor(message::isShown);
		assertEquals(activity.getString(R.string.customs_security_wrong_identity), message.getText().toString());
		// A failed check must not navigate: the security screen is still current after its message
		// shows.
		assertTrue(current() instanceof CustomsSecurityFragment);
	}

	/** A payment the gateway declines is not confirmed, and its ticket says so. */
	@Test
	public void aDeclinedPaymentIsNotConfirmed() throws java.io.IOException {
		CustomsFirstTimeFragment firstTime = toCustoms("UC100000008CN");
		tap(firstTime.requireView().findViewById(R.id.cb_customs_first_time_conditions));
		tap(firstTime.requireView().findViewById(R.id.btn_customs_first_time_start));
		CustomsProcessFragment process = identify("Nuria Castro León", "41001", "678901234");
		tap(process.requireView().findViewById(R.id.btn_continue_customs_process));
		CustomsReceiverDataFragment receiver = screen(CustomsReceiverDataFragment.class);
		View next = receiver.requireView().findViewById(R.id.btn_customs_receiver_continue);
		waitFor(() -> field(receiver.requireView(), "Apellidos*") != null);
		// The surname typed before the name: the summary has both.
		field(receiver.requireView(), "Apellidos*").setText("Castro León");
		field(receiver.requireView(), "Nombre*").setText("Nuria");
		waitFor(next::isEnabled);
		tap(next);
		CustomsPaymentSummaryFragment summary = screen(CustomsPaymentSummaryFragment.class);
		assertEquals("Nuria Castro León", text(summary.requireView(), R.id.tv_customs_payment_summary_receiver));
		tap(summary.requireView().findViewById(R.id.btn_customs_payment_summary_pay));
		// No nextPaymentSucceeds here, so the page answers with the declined outcome.
		assertTrue(pay(screen(CustomsPaymentGatewayFragment.class)).contains("Pago denegado"));
		CustomsTicketFragment ticket = screen(CustomsTicketFragment.class);
		assertEquals(activity.getString(R.string.customs_ticket_not_paid), text(ticket.requireView(), R.id.tv_customs_ticket_message));
		// A declined ticket hides the receipt button, so no PDF can be asked for.
		assertFalse(ticket.requireView().findViewById(R.id.btn_customs_ticket_receipt).isShown());
	}

	/** The start's link opens the customs information; a paid shipment's locator opens its procedure carried out, with its payment, and Back shows the locator's shipment again. */
	@Test
	public void aPaidShipmentShowsItsProcedureCarriedOut() {
		CustomsFirstTimeFragment firstTime = toCustoms("UC100000006CN");
		// The info link opens its own screen, and Back must return to the conditions, not to the
		// locator.
		tap(firstTime.requireView().findViewById(R.id.tv_customs_first_time_info));
		screen(CustomsInfoFragment.class);
		activity.getOnBackPressedDispatcher().onBackPressed();
		screen(CustomsFirstTimeFragment.class);

		// locator() starts by waiting for HomeFragment, so each new search needs the home tab
		// first; the same holds where the tab is tapped below.
		activity.findViewById(R.id.tab_home).performClick();
		// A paid shipment goes straight to its procedure carried out instead of the conditions
		// screen, hence the explicit class.
		CustomsProcedureCarriedOutFragment carriedOut = toCustoms("UC100000005CN", CustomsProcedureCarriedOutFragment.class);
		waitFor(() -> carriedOut.requireView().findViewById(R.id.btn_show_bill).isShown());
		// Hidden when reached from the locator; the history test taps this same button when the
		// screen is reached from the history.
		assertFalse(carriedOut.requireView().findViewById(R.id.btn_show_shipment_state).isShown());
		waitFor(() -> ModalsHost.find(carriedOut.requireView(), activity.getString(R.string.customs_shipment_paid_state)) != null);
		assertNotNull(ModalsHost.find(carriedOut.requireView(), "Sara Romero Díaz"));
		activity.getOnBackPressedDispatcher().onBackPressed();
		View locator = screen(ShipmentLocatorFragment.class).requireView();
		// Back reloads the locator, so the wait needs both this shipment's code and the loading
		// view gone.
		waitFor(() -> "UC100000005CN".equals(text(locator, R.id.tv_code_locator)) && !locator.findViewById(R.id.loading_locator).isShown());
	}

	/**
	 * The hub's customs card opens the selection (with no Cancelar); how it works; the history, signed in, of this
	 * install's procedures only: an alias, a procedure and Back to the history (not to the locator opened before), one deleted, then all.
	 */
	@Test
	public void theHistoryListsRenamesAndDeletesTheProcedures() {
		// Both shipments share a receiver and pass only the identity check, after which the
		// history below is expected to list them.
		for (String[] shipment : new String[][] {{"UC100000006CN", "Pablo Mora Vidal", "50001"}, {"UC100000007CN", "Pablo Mora Vidal", "50001"}}) {
			CustomsFirstTimeFragment firstTime = toCustoms(shipment[0]);
			// Tapping a ticked box would clear it, so it is tapped only while unticked.
			if (!((android.widget.CheckBox) firstTime.requireView().findViewById(R.id.cb_customs_first_time_conditions)).isChecked())
				tap(firstTime.requireView().findViewById(R.id.cb_customs_first_time_conditions));
			tap(firstTime.requireView().findViewById(R.id.btn_customs_first_time_start));
			// The phone is the same for both rows, so only name and postal code come from the
			// table.
			identify(shipment[1], shipment[2], "667890123");
			activity.findViewById(R.id.tab_home).performClick();
			screen(es.mellania.widget.presentation.home.HomeFragment.class);
		}
		locator("UC100000006CN");
		CustomsSelectionFragment selection = openSelection();
		assertFalse(selection.requireView().findViewById(R.id.tv_toolbar_right_action).isShown());
		tap(selection.requireView().findViewById(R.id.card_customs_how_works));
		RecyclerView steps = screen(CustomsHowWorksFragment.class).requireView().findViewById(R.id.list_container);
		// The steps arrive after the view does, so the wait covers both the adapter and its seven
		// rows.
		waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 7);
		activity.getOnBackPressedDispatcher().onBackPressed();

		RecyclerView history = openHistory();
		waitFor(() -> row(history, "UC100000006CN") != null && row(history, "UC100000007CN") != null);
		// Exactly the two procedures recorded in the loop above.
		assertEquals(2, history.getAdapter().getItemCount());
		tap(row(history, "UC100000006CN").findViewById(R.id.edit));
		// The alias dialog is a child of the current fragment; await polls until one has a view
		// and returns that view.
		View alias = ModalsHost.await(() -> {
			for (Fragment f : current().getChildFragmentManager().getFragments())
				if (f instanceof GenericInputDialog && f.getView() != null) return f.getView();
			return null;
		});
		((EditText) alias.findViewById(R.id.et_input_dialog)).setText("Zapatillas");
		alias.findViewById(R.id.btn_input_dialog_accept).performClick();
		// Once renamed, the row shows the alias instead of the code.
		waitFor(() -> row(history, "Zapatillas") != null);

		tap(row(history, "Zapatillas"));
		CustomsProcedureCarriedOutFragment carriedOut = screen(CustomsProcedureCarriedOutFragment.class);
		// The procedure's toolbar title follows the alias.
		waitFor(() -> "Zapatillas".equals(((TextView) carriedOut.requireView().findViewById(R.id.tv_toolbar_title)).getText().toString()));
		tap(carriedOut.requireView().findViewById(R.id.btn_show_shipment_state));
		screen(ShipmentLocatorFragment.class);
		// Back from the locator returns to the procedure, and a second Back returns to the
		// history.
		activity.getOnBackPressedDispatcher().onBackPressed();
		screen(CustomsProcedureCarriedOutFragment.class);
		activity.getOnBackPressedDispatcher().onBackPressed();

		RecyclerView list = screen(CustomsHistoricalFragment.class).requireView().findViewById(R.id.rv_customs_historical);
		waitFor(() -> row(list, "UC100000007CN") != null);
		// Deleting one row needs the confirmation dialog's positive button; afterwards only the
		// row with the alias remains.
		tap(row(list, "UC100000007CN").findViewById(R.id.clear));
		confirm();
		waitFor(() -> row(list, "UC100000007CN") == null && row(list, "Zapatillas") != null);
		// The toolbar action clears every procedure after its own confirmation, which leaves the
		// empty-state view.
		tap(current().requireView().findViewById(R.id.tv_toolbar_right_action));
		confirm();
		waitFor(() -> current().requireView().findViewById(R.id.tv_customs_historical_empty).isShown());
	}

	/**
	 * The rules the procedure rests on: the concepts of a value above the duty-free limit (VAT, duties, handling) and their
	 * total; a payment under way blocks the procedure for anyone else until it ends.
	 */
	@Test
	public void theConceptsOfTheValueAndAPaymentUnderWayBlockTheProcedure() {
		CustomsFirstTimeFragment firstTime = toCustoms("UC100000003US");
		tap(firstTime.requireView().findViewById(R.id.cb_customs_first_time_conditions));
		tap(firstTime.requireView().findViewById(R.id.btn_customs_first_time_start));
		CustomsProcessFragment process = identify("Elena Martín Gil", "46004", "634567890");
		RecyclerView concepts = process.requireView().findViewById(R.id.recycler_breakdown);
		// Counts attached children, so all three rows must be laid out, not merely held by the
		// adapter.
		waitFor(() -> concepts.getChildCount() == 3);
		assertEquals("62.35 €", text(process.requireView(), R.id.tv_total));
		for (String concept : new String[] {"IVA de importación", "Derechos arancelarios", "Gestión aduanera"})
			assertNotNull(concept, row(concepts, concept));
		tap(process.requireView().findViewById(R.id.btn_continue_customs_process));
		CustomsReceiverDataFragment receiver = screen(CustomsReceiverDataFragment.class);
		View next = receiver.requireView().findViewById(R.id.btn_customs_receiver_continue);
		waitFor(() -> field(receiver.requireView(), "Apellidos*") != null);
		field(receiver.requireView(), "Nombre*").setText("Elena");
		field(receiver.requireView(), "Apellidos*").setText("Martín Gil");
		waitFor(next::isEnabled);
		tap(next);
		// The payment is left open at the gateway and never completed, which is the state the
		// second visit checks against.
		tap(screen(CustomsPaymentSummaryFragment.class).requireView().findViewById(R.id.btn_customs_payment_summary_pay));
		screen(CustomsPaymentGatewayFragment.class);

		activity.findViewById(R.id.tab_home).performClick();
		CustomsFirstTimeFragment again = toCustoms("UC100000003US");
		// The conditions box is not touched this time; the test expects the start to go straight
		// to the identity check.
		tap(again.requireView().findViewById(R.id.btn_customs_first_time_start));
		CustomsProcessFragment blocked = identify("Elena Martín Gil", "46004", "634567890");
		// The message view sits inside the alert block included in the process screen.
		TextView alert = blocked.requireView().findViewById(R.id.alert_info_customs_process).findViewById(R.id.tv_alert_customs);
		waitFor(alert::isShown);
		assertEquals(activity.getString(R.string.shipment_customs_blocked), alert.getText().toString());
		// With another payment under way, the continue button stays disabled.
		assertFalse(blocked.requireView().findViewById(R.id.btn_continue_customs_process).isEnabled());
	}

	// ---- the way there ----------------------------------------------------------------------

	private CustomsFirstTimeFragment toCustoms(String code) {
		return toCustoms(code, CustomsFirstTimeFragment.class);
	}

	/** The shipment's locator; its customs button opens the shipment's customs. */
	private <T extends Fragment> T toCustoms(String code, Class<T> screen) {
		// The wait covers the locator loading the shipment before its customs button shows.
		View button = locator(code).requireView().findViewById(R.id.btn_customs_locator);
		waitFor(button::isShown);
		tap(button);
		return screen(screen);
	}

	/** The home's search finds the shipment's locator. */
	private ShipmentLocatorFragment locator(String code) {
		// Waits for home first, which is why tests tap the home tab before another search.
		screen(es.mellania.widget.presentation.home.HomeFragment.class);
		tap(current().requireView().findViewById(R.id.btn_home_search));
		EditText field = screen(SearchFragment.class).requireView().findViewById(R.id.et_search);
		field.setText(code);
		// Only an Enter ACTION_DOWN is sent; that must be enough to start the search.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		return screen(ShipmentLocatorFragment.class);
	}

	/**
	 * Returns once the process screen and its scroll view are shown, so callers can read totals
	 * and buttons straight away.
	 */
	private CustomsProcessFragment identify(String name, String postalCode, String phone) {
		type(screen(CustomsSecurityFragment.class), name, postalCode, phone);
		CustomsProcessFragment process = screen(CustomsProcessFragment.class);
		waitFor(() -> process.requireView().findViewById(R.id.sv_customs_process).isShown());
		return process;
	}

	/**
	 * Fills the three fields and presses check without waiting for an outcome; callers wait for
	 * the next screen or for the error.
	 */
	private void type(CustomsSecurityFragment security, String name, String postalCode, String phone) {
		View screen = security.requireView();
		((EditText) screen.findViewById(R.id.et_customs_security_name)).setText(name);
		((EditText) screen.findViewById(R.id.et_customs_security_postal_code)).setText(postalCode);
		((EditText) screen.findViewById(R.id.et_customs_security_phone)).setText(phone);
		tap(screen.findViewById(R.id.btn_customs_security_check));
	}

	/** The hub's customs card. */
	private CustomsSelectionFragment openSelection() {
		activity.findViewById(R.id.tab_shipment).performClick();
		RecyclerView cards = screen(ShipmentFragment.class).requireView().findViewById(R.id.rv_shipment_manage);
		// The customs card sits near the end of the hub's list; scrolling there makes its row
		// attach, which row() needs.
		cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
		waitFor(() -> row(cards, activity.getString(R.string.shipment_customs_title)) != null);
		tap(row(cards, activity.getString(R.string.shipment_customs_title)));
		return screen(CustomsSelectionFragment.class);
	}

	/** The history asks for a session first: the user signs in and comes back to it. */
	private RecyclerView openHistory() {
		CustomsSelectionFragment selection = openSelection();
		tap(selection.requireView().findViewById(R.id.card_customs_historical));
		// Any screen other than the history is taken to be the login. After signing in the app
		// returns to the selection, whose card is tapped again.
		if (current() instanceof LoginFragment || !(current() instanceof CustomsHistoricalFragment)) {
			LoginFragment login = screen(LoginFragment.class);
			((EditText) login.requireView().findViewById(R.id.etUser_login)).setText("ana.garcia@example.com");
			((EditText) login.requireView().findViewById(R.id.etPassword_login)).setText("Clave.2024");
			tap(login.requireView().findViewById(R.id.btLogin_login));
			tap(screen(CustomsSelectionFragment.class).requireView().findViewById(R.id.card_customs_historical));
		}
		return screen(CustomsHistoricalFragment.class).requireView().findViewById(R.id.rv_customs_historical);
	}

	/** Pays on the stub gateway's page as its web view would: the form, the page with the ticket, and the way back. */
	private static String pay(CustomsPaymentGatewayFragment gateway) throws java.io.IOException {
		// The fragment's web view is read directly, and Robolectric's shadow gives the last URL it
		// loaded: the stub's form page.
		WebView web = gateway.webView;
		String form = shadowOf(web).getLastLoadedUrl();
		// Posting the card field returns a page whose refresh points to the ticket page.
		String ticketPage = refresh(http(form, "card=4000000000000002"));
		// The interception hook sees the ticket page's URL, as a real web view would before
		// loading it.
		gateway.getWebViewClient().shouldInterceptRequest(web, request(ticketPage));
		// Its body holds the outcome text callers look for, "Pago aceptado" or "Pago denegado",
		// and a refresh to the way back.
		String answer = http(ticketPage, null);
		// Handing the way-back URL to shouldOverrideUrlLoading is what moves the fragment on to
		// its ticket screen.
		gateway.getWebViewClient().shouldOverrideUrlLoading(web, request(refresh(answer)));
		ModalsHost.idle();
		return answer;
	}

	private static String refresh(String page) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("url=([^\"]+)\"").matcher(page);
		if (!m.find()) throw new AssertionError(page);
		return m.group(1);
	}

	private static String http(String url, String form) throws java.io.IOException {
		// With a form the body is written after setDoOutput(true), which makes HttpURLConnection
		// send a POST; without one it sends a GET.
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
		try (java.io.InputStream in = c.getInputStream()) {
			// The \A delimiter makes the whole stream one token; an empty body would throw
			// NoSuchElementException.
			return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	private static WebResourceRequest request(String url) {
		// A bare request for the WebViewClient hooks: a main-frame GET with no gesture, no
		// redirect and no headers.
		return new WebResourceRequest() {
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

	// ---- screens ----------------------------------------------------------------------------

	private Fragment current() {
		return ModalsHost.current(activity);
	}

	private <T extends Fragment> T screen(Class<T> type) {
		// Polls until the current fragment has the wanted class and its view, so callers can read
		// views right after it returns.
		waitFor(() -> type.isInstance(current()) && current().getView() != null);
		return type.cast(current());
	}

	/** The list's row that shows text, or null. */
	private static View row(RecyclerView list, String text) {
		// Only attached children are searched, so rows scrolled out of view are not found;
		// ModalsHost.find may match any text inside a row.
		for (int i = 0; i < list.getChildCount(); i++)
			if (ModalsHost.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
		return null;
	}

	/** The text field whose hint is hint, under root. */
	private static EditText field(View root, String hint) {
		// Depth-first: a TextInputLayout whose hint equals the text gives its EditText; otherwise
		// children are searched in order and the first match wins.
		if (root instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) root).getHint())) return ((TextInputLayout) root).getEditText();
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				EditText found = field(((ViewGroup) root).getChildAt(i), hint);
				if (found != null) return found;
			}
		return null;
	}

	private void confirm() {
		// Polls for a dialog child of the current fragment that has a positive button.
		DialogFragment dialog = ModalsHost.await(() -> {
			for (Fragment f : current().getChildFragmentManager().getFragments())
				if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.btn_positive) != null) return (DialogFragment) f;
			return null;
		});
		dialog.requireView().findViewById(R.id.btn_positive).performClick();
		// Idles so the confirmed action has run before the caller checks the list.
		ModalsHost.idle();
	}

	/** A tap a second after the last one, as the screens' safe click listeners want. */
	private static void tap(View view) {
		// Advancing the clock also runs delayed main-thread tasks from the previous step before
		// this click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		view.performClick();
		// Runs the work the click posted, such as navigation, before the caller looks for the next
		// screen.
		ModalsHost.idle();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
