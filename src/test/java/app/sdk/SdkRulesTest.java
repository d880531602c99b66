package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.emma.features.DeepLinkHandler;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.stubserver.TrackerServices;
import io.emma.android.activities.CommunicationActivity;
import io.emma.android.activities.EMMAWebViewActivity;
import io.emma.android.controllers.EMMAController;
import io.emma.android.model.EMMAEventRequest;
import io.emma.android.model.EMMAStartViewCampaign;
import io.emma.android.model.internal.EMMAReferrerAttrRequest;

import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the SDK's jobs rest on: request batching, a link's tags, a communication's times. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private EMMAController sdk;

	@Before
	public void pointAtTheStubServer() {
		ModalsHost.pointAtStubServer();
		TrackerServices.forget();
		sdk = EventManager.getInstance().controller;
	}

	/** An object that is not immediate waits in the queue; the next immediate one takes it along. */
	@Test
	public void aWaitingObjectGoesWithTheNextImmediateOne() throws InterruptedException {
		// the SDK is one per process: what an earlier test left in its queue goes first
		EventManager.getInstance().trackEvent(new EMMAEventRequest("z0"));
		received("event", r -> "z0".equals(r.get("eventName")));
		com.google.gson.JsonObject data = new com.google.gson.JsonObject();
		data.addProperty("utm_campaign", "9");
		sdk.a.enqueue(new EMMAReferrerAttrRequest(sdk.b.device, data));
		Thread.sleep(300);
		ModalsHost.idle();
		assertNull(TrackerServices.last("attribution"));

		EventManager.getInstance().trackEvent(new EMMAEventRequest("a1b2c3"));
		received("event", r -> "a1b2c3".equals(r.get("eventName")));
		received("attribution", r -> String.valueOf(r.get("attribution_data")).contains("\"9\""));
	}

	/** A link's tag actions (pwlact tag[name] paired with pwlval) update the user; actions that are no tag, or have no value, are left out. */
	@Test
	public void aLinksTagsUpdateTheUser() {
		new DeepLinkHandler(app).openUrl("mellaniawidget://envio?pwlact=tag[color],x,tag[talla]&pwlval=rojo,1");
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		Map<String, Object> user = received("updateuser", r -> String.valueOf(r.get("json")).contains("\"color\":\"rojo\""));
		assertFalse(String.valueOf(user.get("json")).contains("\"x\""));
		assertFalse(String.valueOf(user.get("json")).contains("talla"));
	}

	/** A start view with times 2 opens on the screen twice, then no more. */
	@Test
	public void aStartViewOpensAsManyTimesAsItsCampaignAllows() {
		Robolectric.buildActivity(CommunicationActivity.class).setup();
		EMMAStartViewCampaign campaign = new EMMAStartViewCampaign();
		campaign.setCampaignID(73);
		campaign.setCampaignUrl("https://www.example.org/bienvenida");
		campaign.setCanClose(true);
		campaign.setTimes(2);
		shadowOf(app).clearNextStartedActivities();
		int opened = 0;
		for (int i = 0; i < 3; i++) {
			sdk.c.startViewController.handleCampaign(campaign);
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				assertEquals(EMMAWebViewActivity.class.getName(), next.getComponent().getClassName());
				opened++;
			}
		}
		assertEquals(2, opened);
		assertTrue(shadowOf(app).getNextStartedActivity() == null);
	}

	private static Map<String, Object> received(String operation, Predicate<Map<String, Object>> match) {
		return ModalsHost.await(() -> TrackerServices.received().stream().filter(r -> operation.equals(r.get("operation")) && match.test(r)).findFirst().orElse(null));
	}
}
