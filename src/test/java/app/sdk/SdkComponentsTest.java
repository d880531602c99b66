/*
 * Runs the EMMA SDK's Android entry points under Robolectric against a stub server that records
 * each tracker request. These are the FCM service fed by explicit intents, the notification it
 * posts, the activities its tap and the links start, and the session begun at home. Each test
 * drives a component through Robolectric builders and follows the started activities intent by
 * intent. It then polls the recorded requests through received, matching an operation name plus a
 * predicate on the request's fields.
 */
package app.sdk;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.common.result.StorageRepository;
import app.sdk.deeplink.DeepLinkActivity;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.EmmaActivity;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.shipmentlocator.ShipmentLocatorFragment;
import es.mellania.widget.stubserver.TrackerServices;
import io.emma.android.activities.EMMAInternalPushActivity;
import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.push.EMMAFcmMessagingService;

import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push service, the opened push, the links and the SDK's session as Android starts them, against the stub server's tracker. */
@RunWith(RobolectricTestRunner.class)
public class SdkComponentsTest {
	/**
	 * The Robolectric application, used for its package manager, notification service and
	 * started-activity queue.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void pointAtTheStubServer() {
		// Clearing the recorded requests lets each test see only its own, so an earlier test's
		// updateuser cannot satisfy a later match.
		ModalsHost.pointAtStubServer();
		TrackerServices.forget();
	}

	/** The push service registers a new token with the tracker and shows a message with its picture; tapped, it opens the app at the shipment's locator. */
	@Test
	public void thePushServiceRegistersItsTokenAndShowsTheMessage() throws java.io.IOException {
		// Starting the service with ACTION_NEW_TOKEN and a token extra delivers a new token as FCM
		// would; the updateuser request is found by that token's text in its json field.
		push(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "fcm-token-114"));
		Map<String, Object> user = received("updateuser", r -> String.valueOf(r.get("json")).contains("fcm-token-114"));
		assertTrue(String.valueOf(user.get("json")).contains("\"token_type\":\"fcm\""));

		// The picture is served by the stub server on the port from the stubs.port system
		// property, so the notification can load a real image.
		push(new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("message", "Tu envío RR123456789ES ha sido entregado")
				.putExtra("richPicture", "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/banners/2.jpg"));
		Notification shown = notification("Tu envío RR123456789ES ha sido entregado");
		assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE));
		// The content intent is read through its shadow rather than fired; the shipment code
		// reaches SHIPMENT_CODE only through the message text.
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(EmmaActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("RR123456789ES", open.getStringExtra("SHIPMENT_CODE"));

		// Clearing queued starts makes the next started activity the one EmmaActivity launches.
		shadowOf(app).clearNextStartedActivities();
		Robolectric.buildActivity(EmmaActivity.class, open).setup();
		Intent host = shadowOf(app).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), host.getComponent().getClassName());
		// The terms and the walkthrough flag are set before BaseActivity is built, the state under
		// which the wait below expects the locator.
		ModalsHost.acceptPendingTerms();
		KoinJavaComponent.get(StorageRepository.class).saveValue("walkthrough", "true");
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, host).setup().get();
		waitFor(() -> ModalsHost.current(activity) instanceof ShipmentLocatorFragment && ModalsHost.current(activity).getView() != null
				&& "RR123456789ES".contentEquals(((TextView) activity.findViewById(R.id.tv_title_locator)).getText()));
	}

	/** Once a known user's session has started the push system (its token from Huawei's push service reaches the tracker), an SDK push opened is reported, opens the app and its rich page. */
	@Test
	public void anOpenedPushIsReportedAndOpensTheAppAndItsPage() throws java.io.IOException {
		// Accepted terms and a stored userId make this a known user before atHome starts the
		// session.
		ModalsHost.acceptPendingTerms();
		org.koin.java.KoinJavaComponent.get(app.common.result.StorageRepository.class).saveValue("userId", "U2");
		ModalsHost.atHome();
		Map<String, Object> hms = received("updateuser", r -> String.valueOf(r.get("json")).contains("\"token_type\":\"hms\""));
		assertTrue(String.valueOf(hms.get("json")).contains("\"token\":\"hms-"));

		// The pushId extra is what the later setviewed request is matched on, and the url extra is
		// the page opened last.
		push(new Intent(FirebaseMessagingService.ACTION_RECEIVE).putExtra("pushId", "81").putExtra("message", "Novedades en tus envíos")
				.putExtra("url", "https://www.example.org/novedades"));
		Intent tap = shadowOf(notification("Novedades en tus envíos").contentIntent).getSavedIntent();
		assertEquals(EMMAInternalPushActivity.class.getName(), tap.getComponent().getClassName());
		shadowOf(app).clearNextStartedActivities();

		Robolectric.buildActivity(EMMAInternalPushActivity.class, tap).setup();
		Intent target = shadowOf(app).getNextStartedActivity();
		assertEquals(EmmaActivity.class.getName(), target.getComponent().getClassName());
		received("setviewed", r -> String.valueOf(r.get("json")).contains("\"pushId\":\"81\""));

		Robolectric.buildActivity(EmmaActivity.class, target).setup();
		// EmmaActivity starts two activities whose order is not relied on, so the web page is
		// picked by class name and the other must be BaseActivity.
		Intent first = shadowOf(app).getNextStartedActivity();
		Intent second = shadowOf(app).getNextStartedActivity();
		Intent page = EMMAWebViewActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
		assertEquals(EMMAWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(BaseActivity.class.getName(), (page == first ? second : first).getComponent().getClassName());
		EMMAWebViewActivity web = Robolectric.buildActivity(EMMAWebViewActivity.class, page).setup().get();
		// The page's last loaded URL, read through the WebView's shadow, must be the push's url
		// extra.
		assertEquals("https://www.example.org/novedades", shadowOf((WebView) web.findViewById(R.id.emma_webview)).getLastLoadedUrl());
	}

	/** An app link resolves to DeepLinkActivity, its attribution reaches the tracker and it opens the deep link activity of the manifest. */
	@Test
	public void anAppLinkIsAttributedAndOpensTheApp() {
		// The attribution event is matched on the engagement marker and the ecid value carried in
		// the query.
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mellaniawidget://envio/PQ4B2C3D4E5F6G?ecid=verano&aw=24&rt=true"));
		// Resolving through the package manager checks the manifest's intent filter, not just that
		// the activity can be built.
		ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
		assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);

		Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(link.getData(), opened.getData());
		assertTrue(opened.getBooleanExtra("from_emma_sdk", false));
		received("event", r -> String.valueOf(r.get("attributes")).contains("e_click_engagement") && String.valueOf(r.get("attributes")).contains("verano"));
	}

	/** A short link asks the tracker for its link and brings the app up. */
	@Test
	public void aShortLinkAsksTheTrackerAndBringsTheAppUp() {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pwlnk.io/~abc123"));
		// The part of the short link's path after the tilde must reach the tracker as short_id,
		// with the link's host as short_host.
		assertEquals(DeepLinkActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
		assertEquals(BaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		received("short_url", r -> "abc123".equals(r.get("short_id")) && "pwlnk.io".equals(r.get("short_host")));
	}

	private void push(Intent intent) {
		// Builds the SDK's messaging service with the intent and delivers it through
		// onStartCommand, as Android would start it.
		Robolectric.buildService(EMMAFcmMessagingService.class, intent).create().startCommand(0, 1);
	}

	/**
	 * Waits through ModalsHost.await for the first recorded request with this operation whose
	 * fields pass the predicate; the supplier returns null until such a request exists.
	 */
	private static Map<String, Object> received(String operation, Predicate<Map<String, Object>> match) {
		return ModalsHost.await(() -> TrackerServices.received().stream().filter(r -> operation.equals(r.get("operation")) && match.test(r)).findFirst().orElse(null));
	}

	/**
	 * Waits for a posted notification whose text extra, taken as a string, equals the given text
	 * exactly.
	 */
	private Notification notification(String text) {
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		return ModalsHost.await(() -> shadowOf(manager).getAllNotifications().stream()
				.filter(n -> text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().orElse(null));
	}
}
