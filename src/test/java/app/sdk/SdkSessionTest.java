package app.sdk;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.common.result.StorageRepository;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.favourite.FavouriteFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.profile.ProfileFragment;
import es.mellania.widget.stubserver.TrackerServices;

import java.time.Duration;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The SDK over the running app: its session on the Application's lifecycle callbacks, the screens' events, its in-app communications and the install referrer. */
@RunWith(RobolectricTestRunner.class)
public class SdkSessionTest {

	@Before
	public void startTheApp() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		ModalsHost.pointAtStubServer();
		TrackerServices.forget();
		KoinJavaComponent.get(StorageRepository.class).saveValue("walkthrough", "true");
	}

	@After
	public void noStoreReferrer() {
		InstallReferrerClient.setStoreReferrer(null);
	}

	/**
	 * The session starts with the host's first screen and ends with its time; the first session sends the install
	 * referrer of a campaign of its own; a second, shorter session sends the average of the two.
	 */
	@Test
	public void theSessionIsTrackedAndTheInstallIsAttributed() throws InterruptedException {
		long started = System.currentTimeMillis() / 1000;
		InstallReferrerClient.setStoreReferrer(new ReferrerDetails("utm_source=tienda&utm_medium=emma&utm_campaign=42", started - 60, started - 30));
		// a known user's session starts the SDK's session
		KoinJavaComponent.get(StorageRepository.class).saveValue("userId", "U2");
		ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
		received("event", r -> "emma_start_session".equals(r.get("eventName")));
		received("event", r -> "emma_auto_event".equals(r.get("eventName")) && String.valueOf(r.get("attributes")).contains("e_screen_event"));

		// the attribution goes out 4 s after the referrer arrives, with the queue's next send: the session's end
		Thread.sleep(4500);
		host.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Map<String, Object> session = received("event", r -> "emma_app_session".equals(r.get("eventName")));
		assertNotNull(session.get("attributes"));
		Map<String, Object> attribution = received("attribution", r -> true);
		assertEquals("google_referrer_api", attribution.get("type"));
		assertEquals(true, String.valueOf(attribution.get("attribution_data")).contains("\"42\""));

		double first = sessionTime(session);
		host.resume();
		Thread.sleep(1500);
		host.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		double average = sessionTime(received("event", r -> "emma_app_session".equals(r.get("eventName")) && r != session));
		assertEquals((first + 1.5) / 2, average, 0.5);
	}

	private static double sessionTime(Map<String, Object> session) {
		return Double.parseDouble(String.valueOf(session.get("attributes")).replaceAll(".*\"e_session_time\":([0-9.E-]+).*", "$1"));
	}

	/**
	 * A screen's event (Favoritos' delete-all, pressed with a favourite of the device's) reaches the tracker through
	 * the dispatcher; the tracker's answer brings its strip over the screen, whose impression is tracked.
	 */
	@Test
	public void aScreensEventBringsItsStrip() {
		KoinJavaComponent.get(StorageRepository.class).saveValue("userId", "U2");
		KoinJavaComponent.get(StorageRepository.class).saveValue("favourites", "[\"PQ47A10000000010128013X\"]");
		BaseActivity activity = ModalsHost.atHome();
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> ModalsHost.current(activity) instanceof ProfileFragment && ModalsHost.find(ModalsHost.current(activity).requireView(), activity.getString(R.string.perfil_favoritos)) != null);
		View row = ModalsHost.find(ModalsHost.current(activity).requireView(), activity.getString(R.string.perfil_favoritos));
		while (!row.hasOnClickListeners()) row = (View) row.getParent();
		row.performClick();
		waitFor(() -> ModalsHost.current(activity) instanceof FavouriteFragment && ModalsHost.current(activity).getView() != null);
		View deleteAll = ModalsHost.current(activity).requireView().findViewById(R.id.toolbar_text_button);
		waitFor(deleteAll::isEnabled);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		deleteAll.performClick();

		received("event", r -> "e866d276e2887f1a5f345e3a9541e389".equals(r.get("eventName")));
		View strip = ModalsHost.await(() -> activity.findViewById(R.id.emma_strip_id));
		assertNotNull(ModalsHost.find(strip, "Tus envíos, siempre a mano"));
		received("event", r -> "emma_auto_event".equals(r.get("eventName")) && String.valueOf(r.get("attributes")).contains("e_impression")
				&& String.valueOf(r.get("attributes")).contains("72"));
	}

	private static Map<String, Object> received(String operation, Predicate<Map<String, Object>> match) {
		return ModalsHost.await(() -> TrackerServices.received().stream().filter(r -> operation.equals(r.get("operation")) && match.test(r)).findFirst().orElse(null));
	}
}
