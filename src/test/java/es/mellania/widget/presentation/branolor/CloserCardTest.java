/*
 * Drives the closer card screens end to end under Robolectric. Each test signs a user in from the
 * profile and opens profile row 5. It then walks the advertisement, know-more, add, data,
 * prefix-selection, OTP and show-card fragments by tapping and typing, against BranoLorServices.
 * Every step waits with waitFor until ModalsHost.current(activity) is the expected fragment and,
 * where its views are read, has a view. The code sent to a phone is read back with
 * BranoLorServices.lastCode to fill the OTP screen. Scanning is driven by handing RemoteView a
 * Code 128 bitmap made with ZXing.
 */
package es.mellania.widget.presentation.branolor;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.hmsscankit.RemoteView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.AuthenticationState;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.branolor.advertisement.BranoLorAdvertisementFragment;
import es.mellania.widget.presentation.branolor.data.BranoLorDataFragment;
import es.mellania.widget.presentation.branolor.knowMore.BranoLorKnowMoreFragment;
import es.mellania.widget.presentation.branolor.knowMore.BranoLorRequestCardFragment;
import es.mellania.widget.presentation.branolor.notAssociatedPhone.BranoLorNotAssociatedPhoneFragment;
import es.mellania.widget.presentation.branolor.otherPhone.BranoLorOtherPhoneFragment;
import es.mellania.widget.presentation.branolor.otp.BranoLorOTPFragment;
import es.mellania.widget.presentation.branolor.prefixSelection.BranoLorPrefixSelectionFragment;
import es.mellania.widget.presentation.branolor.showCard.BranoLorShowCardFragment;
import es.mellania.widget.presentation.closercard.add.BranoLorAddFragment;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.profile.ProfileFragment;
import es.mellania.widget.presentation.search.SearchFragment;
import es.mellania.widget.stubserver.BranoLorServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The closer card as a user reaches it: signed in, the profile's card item (BaseActivity's start), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CloserCardTest {
	/**
	 * Set before each test; every fragment lookup and every window or string read goes through it.
	 */
	private BaseActivity activity;

	@Before
	public void openHome() throws java.io.IOException {
		// The terms step runs before atHome, which returns the activity that all helpers work on.
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
	}

	/** With no card the card home shows the advertisement; know more, ask for the card at an office, or add one. */
	@Test
	public void withoutCardsTheAdvertisementLeadsToKnowMoreAndRequest() {
		// This account reaches the advertisement, the screen shown when there is no card.
		openCardItem("luis.perez@example.com", "Luis#1234");
		waitFor(() -> current() instanceof BranoLorAdvertisementFragment && current().getView() != null);
		click(R.id.know_more);
		waitFor(() -> current() instanceof BranoLorKnowMoreFragment && current().getView() != null);
		// The same id appears on the know-more screen too, where it leads on to the request-card
		// screen.
		click(R.id.know_more);
		waitFor(() -> current() instanceof BranoLorRequestCardFragment && current().getView() != null);
		assertEquals(activity.getString(R.string.branolor_request_title), text(R.id.tv_office_title));
		click(R.id.btn_office_search);
		// Only the fragment type is awaited, since nothing on the search screen is read.
		waitFor(() -> current() instanceof SearchFragment);
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof BranoLorRequestCardFragment && current().getView() != null);
		// The two backs unwind request card and then know more, which shows both stayed on the
		// back stack.
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof BranoLorKnowMoreFragment && current().getView() != null);
		// add_card is also on the know-more screen, not only on the advertisement.
		click(R.id.add_card);
		waitFor(() -> current() instanceof BranoLorAddFragment);
	}

	/**
	 * A scanned card is looked up, its phone verified with the code the stub server sent it, and the
	 * card home then shows it; a card pressed brightens the screen for the counter's scanner until back.
	 */
	@Test
	public void aScannedCardIsVerifiedAndShown() throws WriterException {
		// Camera permission is granted before the card item is opened, so the add screen can start
		// scanning.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		openCardItem("ana.garcia@example.com", "Clave.2024");
		waitFor(() -> current() instanceof BranoLorAdvertisementFragment && current().getView() != null);
		click(R.id.add_card);
		waitFor(() -> current() instanceof BranoLorAddFragment && current().getView() != null);
		ModalsHost.idle();
		// Hands the scanner a Code 128 image of the card number, as the camera would see it.
		RemoteView.deliverFrame(barcode("400000000001"));
		waitFor(() -> current() instanceof BranoLorPrefixSelectionFragment && current().getView() != null);
		assertEquals("Ana García López", text(R.id.et_first_field));
		assertEquals("+34", text(R.id.tv_prefix));
		// The phone ends in 222 with prefix +34, which matches the key "34-600111222" used below
		// to read the sent code.
		assertTrue(text(R.id.et_second_field).endsWith("222"));
		click(R.id.btn_primary);
		waitFor(() -> current() instanceof BranoLorOTPFragment && current().getView() != null);
		// Waits until the server has recorded a code for that prefix-number key.
		String code = ModalsHost.await(() -> BranoLorServices.lastCode("34-600111222"));
		typeCode(code);
		click(R.id.btn_send_code);
		waitFor(() -> current() instanceof BranoLorShowCardFragment && current().getView() != null);
		RecyclerView cards = current().requireView().findViewById(R.id.rv_list);
		waitFor(() -> cards.getChildCount() == 1);
		assertEquals("400000000001", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString());
		assertEquals("Ana", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
		cards.getChildAt(0).performClick();
		// Pressing a card sets full brightness, and the next back restores
		// BRIGHTNESS_OVERRIDE_NONE; both are compared with zero tolerance.
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, activity.getWindow().getAttributes().screenBrightness, 0f);
		activity.getOnBackPressedDispatcher().onBackPressed();
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 0f);
		// A second back leaves the card screens for the profile.
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		// the card item now goes straight to the card
		openRow(5);
		waitFor(() -> current() instanceof BranoLorShowCardFragment && current().getView() != null);
	}

	/**
	 * The number typed twice alike is looked up; the phone's prefix is chosen (Spain or Portugal) and the code
	 * sent there; a wrong code shows the screen's message, and after three the code can't be sent until a new one is asked for.
	 */
	@Test
	public void aTypedCardWithAWrongCodeIsNotAdded() {
		openCardItem("pablo.mora@example.com", "Pablo*2024");
		waitFor(() -> current() instanceof BranoLorAdvertisementFragment && current().getView() != null);
		click(R.id.add_card);
		waitFor(() -> current() instanceof BranoLorAddFragment && current().getView() != null);
		click(R.id.tv_enter_data_manually);
		waitFor(() -> current() instanceof BranoLorDataFragment && current().getView() != null);
		View next = current().requireView().findViewById(R.id.btn_primary);
		type(R.id.et_first_field, "400000000002");
		type(R.id.et_second_field, "400000000003");
		// Next stays disabled while the two fields differ (…02 against …03) and turns enabled once
		// they match.
		assertFalse(next.isEnabled());
		type(R.id.et_second_field, "400000000002");
		assertTrue(next.isEnabled());
		// Next is tapped directly rather than through click, so the test idles past the tap guard
		// here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		next.performClick();
		waitFor(() -> current() instanceof BranoLorPrefixSelectionFragment && current().getView() != null);
		// The first field holds the card holder's name, not that of the signed-in account.
		assertEquals("Luis Pérez Martín", text(R.id.et_first_field));
		click(R.id.tv_prefix);
		// The prefix picker opens as a child fragment tagged MODAL_PREFIJO; its view must exist
		// before its list is read.
		waitFor(() -> current().getChildFragmentManager().findFragmentByTag("MODAL_PREFIJO") != null
				&& current().getChildFragmentManager().findFragmentByTag("MODAL_PREFIJO").getView() != null);
		RecyclerView prefixes = current().getChildFragmentManager().findFragmentByTag("MODAL_PREFIJO").requireView().findViewById(R.id.rv_drop_search);
		waitFor(() -> prefixes.getChildCount() == 2);
		// Two prefixes are listed; picking row 1 sets +351, the prefix in the key "351-600333444".
		prefixes.getChildAt(1).performClick();
		waitFor(() -> "+351".equals(text(R.id.tv_prefix)));
		click(R.id.btn_primary);
		waitFor(() -> current() instanceof BranoLorOTPFragment && current().getView() != null);
		String code = ModalsHost.await(() -> BranoLorServices.lastCode("351-600333444"));
		// Choosing between two constants ensures the typed code differs from whatever code was
		// sent.
		String wrong = code.equals("11111111") ? "22222222" : "11111111";
		View send = current().requireView().findViewById(R.id.btn_send_code);
		// Three wrong codes: after each, attemptsLeft must equal 3 minus the tries and the
		// matching message must show. While tries remain it is the wrong-code message; at zero it
		// is the no-attempts one. Send stays enabled only while left > 0, so attempt 3 gives left
		// 0 and send disabled.
		for (int attempt = 1; attempt <= 3; attempt++) {
			typeCode(wrong);
			send.performClick();
			// Declared inside the loop so each iteration's lambda captures its own final value.
			int left = 3 - attempt;
			waitFor(() -> ((BranoLorOTPFragment) current()).getViewModel().getAttemptsLeft().getValue() == left
					&& ModalsHost.find(activity.getWindow().getDecorView(),
					activity.getString(left > 0 ? R.string.branolor_otp_wrong_code : R.string.branolor_otp_no_attempts)) != null);
			assertEquals(left > 0, send.isEnabled());
		}
		// Running out of tries keeps the user on the OTP screen.
		assertTrue(current() instanceof BranoLorOTPFragment);
		// Asking again enables send at once, and the test then polls until the server holds a code
		// different from the first.
		click(R.id.tv_send_again);
		assertTrue(send.isEnabled());
		waitFor(() -> !code.equals(BranoLorServices.lastCode("351-600333444")));
	}

	/** An unknown card is answered with the general error; a card with no phone sends the user to an office; so does a card whose phone is not his. */
	@Test
	public void aCardWithoutOrWithAnotherPhoneSendsToAnOffice() {
		openCardItem("luis.perez@example.com", "Luis#1234");
		waitFor(() -> current() instanceof BranoLorAdvertisementFragment && current().getView() != null);
		click(R.id.add_card);
		waitFor(() -> current() instanceof BranoLorAddFragment && current().getView() != null);
		click(R.id.tv_enter_data_manually);
		waitFor(() -> current() instanceof BranoLorDataFragment && current().getView() != null);
		type(R.id.et_first_field, "400000000009");
		type(R.id.et_second_field, "400000000009");
		click(R.id.btn_primary);
		// Unknown card 400000000009 brings the general error text, searched for anywhere in the
		// window.
		waitFor(() -> ModalsHost.find(activity.getWindow().getDecorView(), "Algo ha fallado. Inténtalo de nuevo.") != null);
		// The data screen stays open after the error, so the same fields are retyped in place.
		type(R.id.et_first_field, "400000000003");
		type(R.id.et_second_field, "400000000003");
		click(R.id.btn_primary);
		// Card 400000000003 has no phone, so the user is sent to the not-associated-phone screen.
		waitFor(() -> current() instanceof BranoLorNotAssociatedPhoneFragment && current().getView() != null);
		assertEquals(activity.getString(R.string.branolor_no_phone_title), text(R.id.tv_office_title));
		// Back from there returns to the data screen, ready for another number.
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof BranoLorDataFragment && current().getView() != null);
		type(R.id.et_first_field, "400000000002");
		type(R.id.et_second_field, "400000000002");
		click(R.id.btn_primary);
		waitFor(() -> current() instanceof BranoLorPrefixSelectionFragment && current().getView() != null);
		// The secondary button on the prefix screen leads to the other-phone screen, which offers
		// the office search.
		click(R.id.btn_secondary);
		waitFor(() -> current() instanceof BranoLorOtherPhoneFragment && current().getView() != null);
		click(R.id.btn_office_search);
		waitFor(() -> current() instanceof SearchFragment);
	}

	private void openCardItem(String user, String password) {
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
		click(R.id.btn_profile_login);
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);
		type(R.id.etUser_login, user);
		type(R.id.etPassword_login, password);
		click(R.id.btLogin_login);
		// The profile is shown both before and after sign-in, so the test also waits for
		// AUTHENTICATED in the auth view model.
		waitFor(() -> activity.getAuthViewModel().getItemList().getValue().getState() == AuthenticationState.AUTHENTICATED
				&& current() instanceof ProfileFragment && current().getView() != null);
		// Row 5 is the card item for this profile list.
		openRow(5);
	}

	/** The profile's row at position (its ProfileItemOption order). */
	private void openRow(int position) {
		RecyclerView rows = current().requireView().findViewById(R.id.rv_profile);
		waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() > 0);
		// Scrolling lays the row out, so findViewHolderForAdapterPosition can return it once the
		// layout pass has run.
		rows.scrollToPosition(position);
		waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
		rows.findViewHolderForAdapterPosition(position).itemView.performClick();
	}

	private void typeCode(String code) {
		type(R.id.et_code, code);
	}

	/** A tap, a second after the last (the card screens ignore a second tap within one). */
	private void click(int id) {
		// Idling the main looper also runs whatever work the previous step queued before the tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		current().requireView().findViewById(id).performClick();
	}

	private void type(int id, String text) {
		((EditText) current().requireView().findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) current().requireView().findViewById(id)).getText().toString();
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}

	/** The card's Code 128, as printed on it. */
	private static Bitmap barcode(String number) throws WriterException {
		// The bitmap takes the matrix's own width and height rather than the requested 600 by 120.
		BitMatrix bars = new MultiFormatWriter().encode(number, BarcodeFormat.CODE_128, 600, 120);
		Bitmap image = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
		for (int y = 0; y < bars.getHeight(); y++)
			for (int x = 0; x < bars.getWidth(); x++) image.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
		return image;
	}
}
