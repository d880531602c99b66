/*
 * Exercises the notification view model and use cases straight from Koin, with no activity,
 * against the stub server set up before each test. The subscription test flips the phone and
 * general toggles on the settings view model. After each flip it waits for the state to become
 * ToggledContactGroup and resets it to Placeholder. The count test reads the unread total through
 * the fetch use case before and after the remove use case runs.
 */
package es.mellania.widget.presentation.notifications;

import static es.mellania.widget.activities.Robo.waitFor;
import static es.mellania.widget.p2.Fakes.right;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import app.analytics.EventDispatcher;
import app.masterdata.data.SessionStore;
import app.notifications.settings.GeneralItem;
import app.notifications.settings.NotificationItem;
import app.notifications.settings.PhoneItem;
import app.usecase.notifications.NotificationsFetchUseCase;
import app.usecase.notifications.NotificationsRemoveUseCase;
import es.mellania.widget.R;
import es.mellania.widget.domain.notifications.NotificationSubscribeRequest;
import es.mellania.widget.domain.notifications.NotificationUnsubscribeRequest;
import es.mellania.widget.p2.Fakes;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.notifications.settings.NotificationsSettingsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the notification screens rest on, against the stub server: each kind of notice has its own subscription; the unread count follows the read marks. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {

	@Before
	public void pointAtTheStubServer() {
		// Runs before each test so Koin's URLs and the database point at the stub server before
		// any use case below is resolved.
		ModalsHost.pointAtStubServer();
	}

	/** A phone's switch moves the shipment push only, the general one the commercial push only, and only the latter reaches the push SDK. */
	@Test
	public void eachKindHasItsOwnSubscription() throws InterruptedException {
		// Stores user U8 in the session before the settings calls below act.
		Fakes.await(c -> get(SessionStore.class).updateUserData("U8", "dispositivo", "", c));
		NotificationsSettingsViewModel settings = get(NotificationsSettingsViewModel.class);
		// The toggles are checked through these item objects, which are added to the view model's
		// own lists.
		PhoneItem phone = new PhoneItem("", "34", "600000008", false);
		GeneralItem general = new GeneralItem(R.string.notificaciones_generales_desc, true);
		settings.getPhoneList().add(phone);
		settings.getGeneralList().add(general);
		EventDispatcher push = get(EventDispatcher.class);
		// Enables 1002 first so the later asserts can show that the phone toggles leave it on and
		// only the general unsubscribe turns it off.
		push.enableNotifications(1002);

		settings.updatePhoneNotification("34", "600000008", true);
		toggled(settings);
		assertTrue(phone.checked);
		assertFalse(general.checked);
		assertTrue(push.isNotificationsEnabled(1002));

		// Subscribing the general notices checks the general item and leaves the phone item
		// checked.
		settings.enableNotifications(new NotificationSubscribeRequest(null, null, null, true));
		toggled(settings);
		assertTrue(phone.checked && general.checked);

		settings.updatePhoneNotification("34", "600000008", false);
		toggled(settings);
		assertFalse(phone.checked);
		assertTrue(general.checked);
		assertTrue(push.isNotificationsEnabled(1002));

		// Unsubscribing the general notices clears the general item, and 1002 is turned off in the
		// push SDK as well.
		settings.disableNotifications(new NotificationUnsubscribeRequest(true, null));
		toggled(settings);
		assertFalse(phone.checked || general.checked);
		assertFalse(push.isNotificationsEnabled(1002));
	}

	/** The unread count is the user's own, and drops as one of his notifications is read. */
	@Test
	public void theUnreadCountFollowsTheReadMarks() {
		// U3 starts with two unread. After notification 6 is removed one remains, and U8 still has
		// none.
		assertEquals(2, unread("U3"));
		right(get(NotificationsRemoveUseCase.class).execute(new NotificationsRemoveUseCase.NotificationsRemoveParams("6")));
		assertEquals(1, unread("U3"));
		assertEquals(0, unread("U8"));
	}

	private static void toggled(NotificationsSettingsViewModel settings) {
		// Waits for the toggle's result, then resets the state so the next call cannot match this
		// stale value.
		waitFor(() -> settings.getState().getValue() instanceof NotificationItem.ToggledContactGroup);
		settings.getState().setValue(NotificationItem.Placeholder.INSTANCE);
	}

	private static int unread(String user) {
		// The fetch use case's result for the user is the unread count compared by the asserts.
		return right(get(NotificationsFetchUseCase.class).execute(new NotificationsFetchUseCase.NotificationsFetchParams(user)));
	}
}
