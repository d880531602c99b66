/*
 * Drives the account flows through the real BaseActivity under Robolectric, starting each test at
 * home. Each step clicks a view found by id, then polls with waitFor until the expected fragment,
 * view or state appears. The current fragment is always read fresh through ModalsHost.current,
 * because each navigation replaces it. Results are checked in the views, in the activity's auth
 * view model and session repository, and in the StorageRepository. Further checks use the server
 * side: AccountServices supplies the codes sent, and the recents endpoint is read over HTTP.
 * Private helpers open the profile, sign in, and fill one registration or reset step. signOut is
 * static and works on any BaseActivity passed in.
 */
package es.mellania.widget.presentation.profile;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.result.Result2;
import app.common.result.StorageRepository;
import es.mellania.widget.R;
import es.mellania.widget.domain.FavouriteSharedPreferences;
import es.mellania.widget.domain.usecases.favourites.GetCloudFavourites;
import es.mellania.widget.p2.Fakes;
import es.mellania.widget.presentation.AuthenticationState;
import es.mellania.widget.presentation.commons.ProfileItemOption;
import es.mellania.widget.presentation.favourite.FavouriteFragment;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.login.firsttimelogin.Step1FirstTimeLoginFragment;
import es.mellania.widget.presentation.login.firsttimelogin.Step2FirstTimeLoginCodeFragment;
import es.mellania.widget.presentation.login.firsttimelogin.Step3FirstTimeLoginPrivacyFragment;
import es.mellania.widget.presentation.login.firsttimelogin.Step4FirstTimeLoginNotificationsFragment;
import es.mellania.widget.presentation.customviews.TextWithURLAndSwitch;
import es.mellania.widget.presentation.mydata.MyDataFragment;
import es.mellania.widget.presentation.register.Step1EmailFragment;
import es.mellania.widget.presentation.register.Step3PhoneFragment;
import es.mellania.widget.presentation.register.Step4CodeFragment;
import es.mellania.widget.presentation.register.Step5PasswordFragment;
import es.mellania.widget.presentation.register.Step8PrivacyFragment;
import es.mellania.widget.presentation.register.Step9DataFragment;
import es.mellania.widget.presentation.security.LoginInfoFragment;
import es.mellania.widget.presentation.security.SecurityFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.stubserver.AccountServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** The account screens as a user reaches them from the app's start (BaseActivity, the bottom bar), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
	/**
	 * The activity each test runs in, opened at home by openHome before every test.
	 */
	private BaseActivity activity;
	/**
	 * The navigation controller of the main nav host, looked up in openHome.
	 */
	private NavController nav;

	/**
	 * Pending terms are accepted before the activity is brought up at home, and the nav controller
	 * can only be found once the activity holds its nav host.
	 */
	@Before
	public void openHome() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
	}

	/** Signed out, the "Perfil" tab opens the profile, which offers sign-in and register and only the favourites row: the device's favourites. */
	@Test
	public void theProfileTabOffersSignInSignedOut() {
		openProfile();
		// The visible signed-out layout is the offer to sign in or register.
		assertEquals(View.VISIBLE, current().requireView().findViewById(R.id.layout_profile_signed_out).getVisibility());
		RecyclerView rows = current().requireView().findViewById(R.id.rv_profile);
		// Rows fill in asynchronously, so the wait needs both exactly one child and the favourites
		// label somewhere in the list.
		waitFor(() -> rows.getChildCount() == 1 && ModalsHost.find(rows, activity.getString(R.string.perfil_favoritos)) != null);
		// find returns the view holding the text, which may be a label inside the row. The loop
		// below climbs parents until one has a click listener.
		View row = ModalsHost.find(rows, activity.getString(R.string.perfil_favoritos));
		while (!row.hasOnClickListeners()) row = (View) row.getParent();
		row.performClick();
		// Reaching FavouriteFragment with its view built is this test's check.
		waitFor(() -> current() instanceof FavouriteFragment && current().getView() != null);
	}

	/**
	 * A seeded user signs in from the profile; the device's favourites go to his account and come back with its
	 * ids, the recent searches go to it and leave the device, the host is authenticated, the home hides its sign-in and the profile lists its rows.
	 */
	@Test
	public void aSeededUserSignsInAndSeesHisProfile() throws java.io.IOException {
		// The storage is taken from Koin, the way the app gets it, so seeded values are what the
		// app reads.
		StorageRepository storage = KoinJavaComponent.get(StorageRepository.class);
		// One recent search and one favourite are seeded on the device before sign-in; the
		// favourite's id is empty.
		storage.saveValue("recentSearches", "[{\"text\":\"Gran Vía, Madrid, Madrid\",\"magicKey\":\"calle-1\",\"type\":3}]");
		storage.saveValue("favouritesDescription", "[{\"value\":\"RR123456789ES\",\"description\":\"Libros\",\"id\":\"\"}]");
		openProfile();
		signIn("ana.garcia@example.com", "Clave.2024");
		// The wait passes once the stored favourite's id has turned from empty into digits, the id
		// the account gave it.
		waitFor(() -> ((Result2.Success<String>) storage.readString("favouritesDescription")).getValue().matches(".*RR123456789ES.*\"id\":\"[0-9]+\".*"));
		// Both conditions are needed, because sign-in passes through LoginFragment before
		// returning to the profile.
		waitFor(() -> activity.getAuthViewModel().getItemList().getValue().getState() == AuthenticationState.AUTHENTICATED && current() instanceof ProfileFragment);
		// The session repository holds the name already decrypted.
		assertEquals("Ana", activity.getSessionRepository().getLoginSuccess().getSessionData().getProfile().getUserData().getName());
		RecyclerView rows = current().requireView().findViewById(R.id.rv_profile);
		// More than one row shows that the signed-in list has loaded; signed out, there is only
		// the favourites row.
		waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() > 1);
		assertEquals(View.GONE, current().requireView().findViewById(R.id.layout_profile_signed_out).getVisibility());
		// The server is asked directly for user U1's recents. The port comes from the stubs.port
		// property (8765 by default), and try-with-resources closes the stream.
		try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/v1/userData/recents?userId=U1&ids=3").openStream()) {
			assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"magicKey\":\"calle-1\""));
		}
		// Once uploaded, the device's recent searches are emptied to "".
		assertEquals("", ((Result2.Success<String>) storage.readString("recentSearches")).getValue());
		activity.findViewById(R.id.tab_home).performClick();
		waitFor(() -> current() instanceof HomeFragment && current().getView() != null);
		// Home hides its sign-in button once the user is authenticated.
		assertEquals(View.GONE, current().requireView().findViewById(R.id.btn_home_login).getVisibility());
	}

	/** Signing out leaves no favourites behind; the next account signed in on the device has only its own. */
	@Test
	public void theNextAccountGetsNoneOfTheFavouritesOfTheOneBefore() throws InterruptedException {
		StorageRepository storage = KoinJavaComponent.get(StorageRepository.class);
		// This favourite is meant to reach only the first account, Luis's.
		storage.saveValue("favouritesDescription", "[{\"value\":\"LX123456789ES\",\"description\":\"Gafas\",\"id\":\"\"}]");
		openProfile();
		signIn("luis.perez@example.com", "Luis#1234");
		// Sign-out must not happen before the favourite has synced, or the next check would prove
		// nothing.
		waitFor(() -> ((Result2.Success<String>) storage.readString("favouritesDescription")).getValue().matches(".*LX123456789ES.*\"id\":\"[0-9]+\".*"));
		waitFor(() -> current() instanceof ProfileFragment && current().requireView().findViewById(R.id.layout_profile_signed_out).getVisibility() == View.GONE);
		// signOut returns only after the state is UNAUTHENTICATED, so the storage can be read
		// right away.
		signOut(activity);
		assertEquals("", ((Result2.Success<String>) storage.readString("favouritesDescription")).getValue());

		// signIn clicks the profile's sign-in button, and the profile is still the current screen
		// after signOut.
		signIn("pablo.mora@example.com", "Pablo*2024");
		waitFor(() -> activity.getAuthViewModel().getItemList().getValue().getState() == AuthenticationState.AUTHENTICATED && current() instanceof ProfileFragment);
		// Pablo's favourites are read from his account through the app's own use case, not from
		// the device.
		List<FavouriteSharedPreferences> his = Fakes.value(Fakes.await(c -> KoinJavaComponent.get(GetCloudFavourites.class).execute(c)));
		assertTrue(his.stream().noneMatch(f -> f.getValue().equals("LX123456789ES")));
	}

	/** A wrong password shows the sign-in screen's error and keeps the user signed out. */
	@Test
	public void aWrongPasswordShowsTheLoginError() {
		openProfile();
		signIn("ana.garcia@example.com", "otra");
		// The error is a child fragment of the login screen, tagged "LoginError".
		waitFor(() -> current().getChildFragmentManager().findFragmentByTag("LoginError") != null);
		assertTrue(current() instanceof LoginFragment);
		assertEquals(AuthenticationState.UNAUTHENTICATED, activity.getAuthViewModel().getItemList().getValue().getState());
	}

	/** Signed in, "Mis datos" shows the decrypted data; an edit is saved encrypted and comes back as the session's profile. */
	@Test
	public void mySignedInDataIsShownAndEdited() {
		openProfile();
		signIn("pablo.mora@example.com", "Pablo*2024");
		// The wait needs the signed-in rows in place; the first row opens Mis datos.
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null
				&& ((RecyclerView) current().requireView().findViewById(R.id.rv_profile)).getChildCount() > 0
				&& current().requireView().findViewById(R.id.layout_profile_signed_out).getVisibility() == View.GONE);
		((RecyclerView) current().requireView().findViewById(R.id.rv_profile)).getChildAt(0).performClick();
		waitFor(() -> current() instanceof MyDataFragment && current().getView() != null);
		EditText name = current().requireView().findViewById(R.id.etName_myData);
		// Both values are shown decrypted, and the phone keeps its "34-" prefix as stored.
		assertEquals("Pablo", name.getText().toString());
		assertEquals("34-600222111", ((TextView) current().requireView().findViewById(R.id.tvPhone_myData)).getText().toString());
		// The second surname is also cleared, so that an empty value is seen to be saved as empty
		// rather than kept.
		name.setText("Pablo José");
		((EditText) current().requireView().findViewById(R.id.etSurname2_myData)).setText("");
		// The province comes from the selector, searched by name.
		current().requireView().findViewById(R.id.tvProvince_myData).performClick();
		// The selector is a child dialog tagged MODAL_PROVINCIA, and its view must exist before
		// its fields can be used.
		waitFor(() -> current().getChildFragmentManager().findFragmentByTag("MODAL_PROVINCIA") != null
				&& current().getChildFragmentManager().findFragmentByTag("MODAL_PROVINCIA").getView() != null);
		View selector = current().getChildFragmentManager().findFragmentByTag("MODAL_PROVINCIA").requireView();
		((EditText) selector.findViewById(R.id.btn_drop_search)).setText("Zarag");
		// Typing "Zarag" into the search field must narrow the list to a single province row.
		RecyclerView provinces = selector.findViewById(R.id.rv_drop_search);
		waitFor(() -> provinces.getChildCount() == 1);
		provinces.getChildAt(0).performClick();
		waitFor(() -> "Zaragoza".equals(text(R.id.tvProvince_myData)));
		current().requireView().findViewById(R.id.btSave_myData).performClick();
		TextView result = current().requireView().findViewById(R.id.tvResult_myData);
		// The result text appears only once the save has finished.
		waitFor(() -> result.getVisibility() == View.VISIBLE);
		assertEquals(activity.getString(R.string.mis_datos_guardados), result.getText().toString());
		// The session's profile now carries the edit: new name, empty second surname and the
		// chosen province.
		assertEquals("Pablo José", activity.getSessionRepository().getLoginSuccess().getSessionData().getProfile().getUserData().getName());
		assertEquals("", activity.getSessionRepository().getLoginSuccess().getSessionData().getProfile().getUserData().getSurname2());
		assertEquals("Zaragoza", activity.getSessionRepository().getLoginSuccess().getSessionData().getProfile().getAddress().getProvince());

		// A name made only of a space disables saving, so blank counts as empty.
		name.setText(" ");
		assertTrue(!current().requireView().findViewById(R.id.btSave_myData).isEnabled());
	}

	/** From the sign-in screen a user resets his password with the code sent to his e-mail (a wrong code is refused), then signs in with the new one. */
	@Test
	public void aUserResetsHisPasswordAndSignsInWithTheNewOne() {
		openProfile();
		current().requireView().findViewById(R.id.btn_profile_login).performClick();
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.etUser_login)).setText("marta.sanz@example.com");
		// The e-mail typed on the sign-in screen is carried into the first reset step, which is
		// checked next.
		current().requireView().findViewById(R.id.tvForgot_login).performClick();
		waitFor(() -> current() instanceof Step1TextFragment && current().getView() != null);
		assertEquals("marta.sanz@example.com", text(R.id.etText_reset));
		current().requireView().findViewById(R.id.btContinue_reset).performClick();
		waitFor(() -> current() instanceof Step2ValidateFragment && current().getView() != null);
		// The code last sent to this e-mail is read from the server side, as the user would read
		// it from his mail.
		String code = AccountServices.lastCode("marta.sanz@example.com");

		// The wrong code is certain to differ from the real one: "222222" when the real one is
		// "111111", otherwise "111111".
		type(code.equals("111111") ? "222222" : "111111");
		current().requireView().findViewById(R.id.btContinue_reset).performClick();
		// A refused code shows as the field's box stroke turning the error colour, and the screen
		// stays on the same step.
		waitFor(() -> ((com.google.android.material.textfield.TextInputLayout) current().requireView().findViewById(R.id.tilText_reset)).getBoxStrokeColor()
				== activity.getColor(R.color.color_error));
		assertTrue(current() instanceof Step2ValidateFragment);

		type(code);
		current().requireView().findViewById(R.id.btContinue_reset).performClick();
		// Every reset step uses the same field and button ids, which is why type and
		// btContinue_reset serve all of them.
		waitFor(() -> current() instanceof Step3PasswordFragment && current().getView() != null);
		type("Nueva.2025");
		current().requireView().findViewById(R.id.btContinue_reset).performClick();
		waitFor(() -> current() instanceof Step4RepeatPasswordFragment && current().getView() != null);
		type("Nueva.2025");
		current().requireView().findViewById(R.id.btContinue_reset).performClick();
		// A finished reset returns to the sign-in screen, where the old fields have to be typed
		// again.
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);

		((EditText) current().requireView().findViewById(R.id.etUser_login)).setText("marta.sanz@example.com");
		((EditText) current().requireView().findViewById(R.id.etPassword_login)).setText("Nueva.2025");
		current().requireView().findViewById(R.id.btLogin_login).performClick();
		waitFor(() -> activity.getAuthViewModel().getItemList().getValue().getState() == AuthenticationState.AUTHENTICATED && current() instanceof ProfileFragment);
	}

	/** Signed in, "Seguridad" lists the sign-in information, whose switch shows the welcome name kept at sign-in; switched off, it stays off. */
	@Test
	public void securityOpensTheSignInInformation() {
		openProfile();
		signIn("ana.garcia@example.com", "Clave.2024");
		// At least two rows are needed, because the second row, index 1, opens Seguridad.
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null
				&& ((RecyclerView) current().requireView().findViewById(R.id.rv_profile)).getChildCount() > 1
				&& current().requireView().findViewById(R.id.layout_profile_signed_out).getVisibility() == View.GONE);
		((RecyclerView) current().requireView().findViewById(R.id.rv_profile)).getChildAt(1).performClick();
		// Seguridad lists exactly one row: the sign-in information.
		waitFor(() -> current() instanceof SecurityFragment && ((RecyclerView) current().requireView().findViewById(R.id.rv_security)).getChildCount() == 1);
		assertEquals(activity.getString(R.string.seguridad_info_login), text(R.id.cellText_profile));
		((RecyclerView) current().requireView().findViewById(R.id.rv_security)).getChildAt(0).performClick();
		// The switch starts on, because sign-in kept a welcome name.
		waitFor(() -> current() instanceof LoginInfoFragment && current().getView() != null
				&& ((android.widget.CompoundButton) current().requireView().findViewById(R.id.swLoginInfo)).isChecked());
		current().requireView().findViewById(R.id.swLoginInfo).performClick();
		// Back returns to Seguridad, and the row is opened again to see whether the change held.
		activity.getOnBackPressedDispatcher().onBackPressed();
		waitFor(() -> current() instanceof SecurityFragment && ((RecyclerView) current().requireView().findViewById(R.id.rv_security)).getChildCount() == 1);
		((RecyclerView) current().requireView().findViewById(R.id.rv_security)).getChildAt(0).performClick();
		// The view model's state must be loaded before the switch is read, so the check sees the
		// stored value.
		waitFor(() -> current() instanceof LoginInfoFragment && ((LoginInfoFragment) current()).getViewModel().getState().getValue() != null);
		assertTrue(!((android.widget.CompoundButton) current().requireView().findViewById(R.id.swLoginInfo)).isChecked());
	}

	/** From the profile a new user registers (e-mail, phone and its code, refused when wrong, password, privacy, name) and is signed in with his name. */
	@Test
	public void aNewUserRegistersFromTheProfileAndIsSignedIn() {
		openProfile();
		current().requireView().findViewById(R.id.btn_profile_register).performClick();
		// registerStep waits for the given step's screen, types into its field and continues.
		registerStep(Step1EmailFragment.class, "nuria.vidal@example.com");
		// The e-mail's check lets a second of the main clock pass before the phone step.
		waitFor(() -> {
			// Each poll moves the main looper's clock on by 100 ms. Under Robolectric's paused
			// looper, a delayed post runs only when that clock passes its time.
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			return current() instanceof Step3PhoneFragment;
		});
		// The phone is typed bare, and the "34" prefix is added, which is why its code is looked
		// up under "34-600999000".
		registerStep(Step3PhoneFragment.class, "600999000");
		waitFor(() -> current() instanceof Step4CodeFragment);
		String code = AccountServices.lastCode("34-600999000");
		registerStep(Step4CodeFragment.class, code.equals("111111") ? "222222" : "111111");
		// The refusal appears as this message anywhere in the window, not on the code field.
		waitFor(() -> ModalsHost.find(activity.getWindow().getDecorView(), "No hemos podido completar el paso. Inténtalo de nuevo.") != null);
		// The same step is filled again, this time with the real code.
		registerStep(Step4CodeFragment.class, code);
		registerStep(Step5PasswordFragment.class, "Nuria.2025");
		waitFor(() -> current() instanceof Step8PrivacyFragment && current().getView() != null);
		((TextWithURLAndSwitch) current().requireView().findViewById(R.id.swDataProtection_privacy)).setChecked(true);
		// Continue is clicked after the data-protection switch has been turned on.
		current().requireView().findViewById(R.id.btContinue_register).performClick();
		waitFor(() -> current() instanceof Step9DataFragment && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.etText_prefix)).setText("Vidal");
		// The surname went into etText_prefix just above; registerStep fills the name into
		// etText_register and continues.
		registerStep(Step9DataFragment.class, "Nuria");
		waitFor(() -> activity.getAuthViewModel().getItemList().getValue().getState() == AuthenticationState.AUTHENTICATED && current() instanceof ProfileFragment);
		// The new user's name is read back from the session after automatic sign-in.
		assertEquals("Nuria", activity.getSessionRepository().getLoginSuccess().getSessionData().getProfile().getUserData().getName());
	}

	/** A user signing in for the first time verifies his phone with its code, accepts the terms, chooses the notifications and ends signed in. */
	@Test
	public void aFirstTimeUserVerifiesHisPhoneAndEndsSignedIn() {
		openProfile();
		signIn("carmen.diaz@example.com", "Carmen+2024");
		// A first sign-in for this user leads to the first-time steps instead of the profile.
		waitFor(() -> current() instanceof Step1FirstTimeLoginFragment && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.phoneField)).setText("600444555");
		current().requireView().findViewById(R.id.btn_validate_phone).performClick();
		waitFor(() -> current() instanceof Step2FirstTimeLoginCodeFragment && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.codeField)).setText(AccountServices.lastCode("34-600444555"));
		// The code typed above is the one last sent to "34-600444555", the typed phone with the
		// "34" prefix.
		current().requireView().findViewById(R.id.btn_verify_code).performClick();
		waitFor(() -> current() instanceof Step3FirstTimeLoginPrivacyFragment && current().getView() != null);
		((android.widget.CompoundButton) current().requireView().findViewById(R.id.sw_terms_first_time)).setChecked(true);
		current().requireView().findViewById(R.id.btn_accept_terms).performClick();
		waitFor(() -> current() instanceof Step4FirstTimeLoginNotificationsFragment && current().getView() != null);
		// Finishing leaves the notification choices as they were offered.
		current().requireView().findViewById(R.id.btn_finish_first_time).performClick();
		waitFor(() -> activity.getAuthViewModel().getItemList().getValue().getState() == AuthenticationState.AUTHENTICATED && current() instanceof ProfileFragment);
		// The session now marks the phone as verified.
		assertTrue(activity.getSessionRepository().getLoginSuccess().getSessionData().getHasVerifiedPhoneNumber());
	}

	/**
	 * Fills one registration step. Every step shares etText_register and btContinue_register. The
	 * wait on the step's class comes first, so the text does not land on the previous screen.
	 */
	private void registerStep(Class<?> step, String value) {
		waitFor(() -> step.isInstance(current()) && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.etText_register)).setText(value);
		current().requireView().findViewById(R.id.btContinue_register).performClick();
	}

	/**
	 * Types into the field shared by every reset step.
	 */
	private void type(String value) {
		((EditText) current().requireView().findViewById(R.id.etText_reset)).setText(value);
	}

	/**
	 * Reads the text of a view in the current fragment.
	 */
	private String text(int id) {
		return ((TextView) current().requireView().findViewById(id)).getText().toString();
	}

	/**
	 * Opens the profile through the bottom bar, as a user does.
	 */
	private void openProfile() {
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current() instanceof ProfileFragment && current().getView() != null);
	}

	/**
	 * Expects the profile to be current, since it starts by clicking the profile's sign-in button.
	 */
	private void signIn(String user, String password) {
		current().requireView().findViewById(R.id.btn_profile_login).performClick();
		waitFor(() -> current() instanceof LoginFragment && current().getView() != null);
		((EditText) current().requireView().findViewById(R.id.etUser_login)).setText(user);
		((EditText) current().requireView().findViewById(R.id.etPassword_login)).setText(password);
		current().requireView().findViewById(R.id.btLogin_login).performClick();
	}

	/** Signs out from the profile shown, confirming, as a user does. */
	public static void signOut(BaseActivity activity) {
		RecyclerView rows = ModalsHost.current(activity).requireView().findViewById(R.id.rv_profile);
		// Scrolls to the last position, one less than the number of ProfileItemOption values, so
		// the sign-out row gets a view; rows off screen have none.
		rows.scrollToPosition(ProfileItemOption.values().length - 1);
		// await repeats the search until the sign-out label is found, and the loop below climbs to
		// the ancestor that takes clicks.
		View logOut = ModalsHost.await(() -> ModalsHost.find(rows, activity.getString(R.string.perfil_cerrar_sesion)));
		while (!logOut.hasOnClickListeners()) logOut = (View) logOut.getParent();
		logOut.performClick();
		// Idling lets the confirmation dialog attach before it is looked up.
		ModalsHost.idle();
		// The confirmation is a child fragment tagged "Confirmation"; its positive button confirms
		// the sign-out.
		ModalsHost.current(activity).getChildFragmentManager().findFragmentByTag("Confirmation").requireView().findViewById(R.id.btn_positive).performClick();
		waitFor(() -> activity.getAuthViewModel().getItemList().getValue().getState() == AuthenticationState.UNAUTHENTICATED);
	}

	/**
	 * Read again on each call, because navigation replaces the fragment in the nav host.
	 */
	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
