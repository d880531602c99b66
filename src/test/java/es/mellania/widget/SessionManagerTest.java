/*
 * Checks which master config SessionManager asks for and how it rebuilds the session from the
 * answer. An anonymous MasterDataRepository records in shared fields which fetch ran and with what
 * request, and returns the same fixed Result2 from both. updateUserData is run through
 * Fakes.await, which supplies the Continuation. Storage is a real EncryptedPrefsRepository over
 * the "default" preferences.
 */
package es.mellania.widget;

import static es.mellania.widget.p2.Fakes.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.common.result.Result2;
import app.masterdata.data.MasterDataRepository;
import app.storage.secure.Crypt;
import app.storage.secure.EncryptedPrefsRepository;

import es.mellania.widget.domain.LoginSuccess;
import es.mellania.widget.domain.login.LoginSuccessService.Profile;
import es.mellania.widget.domain.login.LoginSuccessService.Profile.UserData;
import es.mellania.widget.domain.login.LoginSuccessService.SessionData;
import es.mellania.widget.domain.masterdata.MasterConfig;
import es.mellania.widget.domain.masterdata.MasterConfigRequestService;

import java.util.Arrays;

import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferencesStore;

/** The session is started from the master config: default without a user, the user's own with one. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
	/**
	 * Written by the repository's fetch methods so the tests can check what SessionManager sent
	 * and chose: "user" or "default".
	 */
	private MasterConfigRequestService request;
	private String asked;

	private SessionManager session(Result2<Exception, MasterConfig> answer) {
		Context context = RuntimeEnvironment.getApplication();
		MasterDataRepository masterData = new MasterDataRepository() {
			// Returning the Result2 straight from the Continuation-taking method, rather than the
			// suspended marker, makes the suspending call complete at once with that value.
			public Object fetchMasterConfig(MasterConfigRequestService service, Continuation continuation) {
				request = service;
				asked = "user";
				return answer;
			}

			public Object fetchDefaultMasterConfig(Continuation continuation) {
				asked = "default";
				return answer;
			}
		};
		return new SessionManager(masterData, new EncryptedPrefsRepository(new PreferencesStore(context.getSharedPreferences("default", 0)), new Crypt(context)));
	}

	@Test
	public void userSessionIsRebuiltWithDefaultsForMissingFields() throws Exception {
		// The phone list holds one number whose third field is null and one null entry, so the
		// test can check how both are rebuilt.
		UserData user = new UserData(null, null, null, null, null, "Ana", "PF",
				Arrays.asList(new UserData.PhoneNumber("34-600", true, null), null), "34", null, null);
		SessionData data = new SessionData("u1", "d1", true, null, true, null, null, true, "PF", new Profile(null, "k1", "pk", user, "u1", "ana@mail.es"));
		SessionManager manager = session(new Result2.Success<>(new MasterConfig("1", null, data)));
		// A non-blank user id takes the user path. The request carries the device id with platform
		// "android", and the null third argument shows up as an empty string.
		await(continuation -> manager.updateUserData("u1", "d1", null, continuation));
		assertEquals("user", asked);
		assertEquals(new MasterConfigRequestService("u1", new MasterConfigRequestService.Device("d1", "android", "")), request);
		LoginSuccess.SessionData session = manager.getLoginSuccess().getSessionData();
		// Fields left null in the answer come back as defaults: an empty city, and false for
		// missing flags.
		assertFalse(session.getFirstTimeUser());
		assertEquals("", session.getProfile().getAddress().getCity());
		assertEquals(Arrays.asList(new LoginSuccess.SessionData.Profile.UserData.PhoneNumber("34-600", true, false),
				new LoginSuccess.SessionData.Profile.UserData.PhoneNumber("", false, false)), session.getProfile().getUserData().getPhoneNumbers());
	}

	@Test
	public void withoutUserTheDefaultConfigIsAskedAndAFailureDropsIt() throws Exception {
		SessionManager manager = session(new Result2.Failure<>(new Exception("sin red")));
		// A user id of a single space counts as no user, so the default config is fetched.
		await(continuation -> manager.updateUserData(" ", "d1", "t1", continuation));
		assertEquals("default", asked);
		// After the failure no master config is kept, yet the user session is still marked as
		// started.
		assertNull(manager.getMasterConfig());
		assertTrue(manager.getUserSessionStarted());
	}
}
