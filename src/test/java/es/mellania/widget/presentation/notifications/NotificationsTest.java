package es.mellania.widget.presentation.notifications;

import static es.mellania.widget.activities.Robo.waitFor;
import static es.mellania.widget.p2.Fakes.right;
import static es.mellania.widget.p2.Fakes.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.EventDispatcher;
import app.common.result.StorageRepository;
import app.notifications.data.Notification;
import app.notifications.data.NotificationDataSource;
import app.usecase.notifications.NotificationsLookupUseCase;
import es.mellania.widget.R;
import es.mellania.widget.domain.notifications.GetNotificationStatus;
import es.mellania.widget.domain.notifications.NotificationData;
import es.mellania.widget.p2.Fakes;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.login.LoginFragment;
import es.mellania.widget.presentation.profile.ProfileFragment;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.notifications.detail.NotificationsDetailsFragment;
import es.mellania.widget.presentation.notifications.options.NotificationsOptionsFragment;
import es.mellania.widget.presentation.notifications.settings.NotificationsSettingsFragment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification screens as a signed-in user reaches them: from the home, by the action the profile's notifications item takes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@Before
	public void pointAtTheStubServer() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		ModalsHost.pointAtStubServer();
	}

	/**
	 * The menu shows the mailbox with the user's unread count, and the settings; after reading one and going back, the
	 * count is the one left, even when the read mark starts late (the app's notification calls held up meanwhile).
	 */
	@Test
	public void theMenuShowsTheUnreadCount() {
		BaseActivity activity = openMenu("U1");
		View row = row(activity, "Buzón de notificaciones");
		assertEquals("2", ((TextView) row.findViewById(R.id.tv_num_notifications)).getText().toString());
		assertNotNull(row(activity, "Gestión de notificaciones"));

		row.performClick();
		waitFor(() -> current(activity) instanceof NotificationsFragment && activity.findViewById(R.id.loading_view).getVisibility() == View.GONE);
		synchronized (get(NotificationDataSource.class)) {
			row(activity, "Tu envío PQ4EAD0123456780128001F ya está en la oficina de destino").performClick();
			waitFor(() -> current(activity) instanceof NotificationsDetailsFragment);
			activity.getOnBackPressedDispatcher().onBackPressed();
			waitFor(() -> current(activity) instanceof NotificationsFragment);
			activity.getOnBackPressedDispatcher().onBackPressed();
			waitFor(() -> current(activity) instanceof NotificationsOptionsFragment);
			for (long end = System.currentTimeMillis() + 1_000; System.currentTimeMillis() < end; ) ModalsHost.idle();
		}
		waitFor(() -> "1".equals(((TextView) row(activity, "Buzón de notificaciones").findViewById(R.id.tv_num_notifications)).getText().toString()));
	}

	/** The mailbox lists the user's own notifications, newest first, read and unread. */
	@Test
	public void theMailboxListsTheUsersNotifications() {
		BaseActivity activity = openMailbox("U1");
		assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rv_notifications)).getAdapter().getItemCount());
		View first = row(activity, "Tu envío PQ4EAD0123456780128001F ya está en la oficina de destino");
		assertNotNull(row(activity, "Tu envío PQ4EAD0123456780128002F ha sido entregado"));
		assertNull(ModalsHost.find(activity.getWindow().getDecorView(), "Tu envío LX123456789ES está en reparto"));
		assertEquals(0, ((ViewGroup) first.getParent()).indexOfChild(first));
	}

	/** Opening a notification marks it read on the server; deleting it there takes it out of the mailbox. */
	@Test
	public void aNotificationIsReadAndDeleted() {
		BaseActivity activity = openMailbox("U2");
		row(activity, "Tu envío LX123456789ES está en reparto").performClick();
		waitFor(() -> current(activity) instanceof NotificationsDetailsFragment);
		assertNotNull(ModalsHost.find(activity.getWindow().getDecorView(), "Tu envío LX123456789ES está en reparto"));
		waitFor(() -> mailbox("U2").stream().anyMatch(n -> n.id == 4 && n.isRead));

		activity.findViewById(R.id.btn_delete_notification).performClick();
		View accept = await(activity, "Eliminar", R.id.btn_positive);
		accept.performClick();
		waitFor(() -> current(activity) instanceof NotificationsFragment && ModalsHost.find(activity.getWindow().getDecorView(), "Tu envío LX123456789ES está en reparto") == null);
		assertEquals(List.of(5), mailbox("U2").stream().map(n -> n.id).collect(Collectors.toList()));
		assertNotNull(ModalsHost.find(activity.getWindow().getDecorView(), "Tu cita del lunes en la oficina de Sol queda confirmada"));
	}

	/** Signed in on the device, the general switch follows his commercial push and turns it off and on, on the server and in the push SDK; a phone's switch follows the shipment push, and turning it off asks first. */
	@Test
	public void theSwitchesFollowTheSubscription() throws InterruptedException {
		BaseActivity activity = openSettings(signedIn("ana.garcia@example.com", "Clave.2024"), true);
		await(activity, "Más tarde", R.id.btn_negative).performClick();
		assertTrue(switchOf(activity, GENERAL).isChecked());
		EventDispatcher push = get(EventDispatcher.class);

		switchOf(activity, GENERAL).performClick();
		waitFor(() -> !push.isNotificationsEnabled(1002));
		assertFalse(status().getHasCommercialPush());
		switchOf(activity, GENERAL).performClick();
		waitFor(() -> push.isNotificationsEnabled(1002));
		assertTrue(status().getHasCommercialPush());

		assertFalse(switchOf(activity, PHONE).isChecked());
		switchOf(activity, PHONE).performClick();
		waitFor(() -> Boolean.TRUE.equals(quietStatus().getHasActivePush()));
		switchOf(activity, PHONE).performClick();
		await(activity, "Desactivar avisos", R.id.btn_positive).performClick();
		waitFor(() -> Boolean.FALSE.equals(quietStatus().getHasActivePush()));
		assertTrue(status().getHasCommercialPush());
	}

	/** The first visit to the settings points to the phone's settings; later, the shipment notices are offered, and taken. */
	@Test
	public void theSettingsPromptForShipmentNotices() throws InterruptedException {
		BaseActivity activity = openSettings(openMenu("U2"), false);
		View later = await(activity, "Más tarde", R.id.btn_negative);
		assertNotNull(ModalsHost.find(activity.getWindow().getDecorView(), "Ir a ajustes"));
		switchOf(activity, GENERAL);
		later.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		await(activity, "Activar", R.id.btn_positive).performClick();
		waitFor(() -> Boolean.TRUE.equals(quietStatus().getHasActivePush()));
		assertFalse(status().getHasCommercialPush());
	}

	// ---- steps ----------------------------------------------------------------------------

	/** The signed-in user's app at its home, then the bottom bar's profile and its notifications row. */
	private static BaseActivity openMenu(String user) {
		get(StorageRepository.class).saveValue("userId", user);
		BaseActivity activity = ModalsHost.laterRun();
		waitFor(() -> current(activity) instanceof HomeFragment && activity.getSessionRepository().getLoginSuccess() != null);
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current(activity) instanceof ProfileFragment);
		return notificationsRow(activity);
	}

	/** A user signs in on the device, from the bottom bar's profile, then opens its notifications row. */
	private static BaseActivity signedIn(String login, String password) {
		BaseActivity activity = ModalsHost.atHome();
		activity.findViewById(R.id.tab_profile).performClick();
		waitFor(() -> current(activity) instanceof ProfileFragment);
		activity.findViewById(R.id.btn_profile_login).performClick();
		waitFor(() -> current(activity) instanceof LoginFragment);
		((EditText) activity.findViewById(R.id.etUser_login)).setText(login);
		((EditText) activity.findViewById(R.id.etPassword_login)).setText(password);
		activity.findViewById(R.id.btLogin_login).performClick();
		waitFor(() -> current(activity) instanceof ProfileFragment && activity.getSessionRepository().getLoginSuccess() != null);
		return notificationsRow(activity);
	}

	private static BaseActivity notificationsRow(BaseActivity activity) {
		row(activity, activity.getString(R.string.perfil_notificaciones)).performClick();
		waitFor(() -> current(activity) instanceof NotificationsOptionsFragment);
		return activity;
	}

	private static BaseActivity openMailbox(String user) {
		BaseActivity activity = openMenu(user);
		row(activity, "Buzón de notificaciones").performClick();
		waitFor(() -> current(activity) instanceof NotificationsFragment && activity.findViewById(R.id.loading_view).getVisibility() == View.GONE);
		return activity;
	}

	/** With a verified phone in the session when asked (as the phone check leaves it). */
	private static BaseActivity openSettings(BaseActivity activity, boolean withPhone) {
		if (withPhone) activity.getSessionRepository().saveSettings(false, true, true, "34", "612345678");
		row(activity, "Gestión de notificaciones").performClick();
		waitFor(() -> current(activity) instanceof NotificationsSettingsFragment);
		return activity;
	}

	private static final String GENERAL = "Novedades y promociones";
	private static final String PHONE = "(+34) 612345678";

	/** The settings' switch labelled label, once the subscription's state has reached the screen. */
	private static android.widget.CompoundButton switchOf(BaseActivity activity, String label) {
		waitFor(() -> activity.findViewById(R.id.loading_view).getVisibility() == View.GONE);
		return (android.widget.CompoundButton) await(activity, label, R.id.swPhoneNotification);
	}

	private static Fragment current(BaseActivity activity) {
		Fragment current = ModalsHost.current(activity);
		return current != null && current.getView() != null ? current : null;
	}

	/** The clickable row that shows text. */
	private static View row(BaseActivity activity, String text) {
		View view = await(activity, text, 0);
		while (!view.hasOnClickListeners()) view = (View) view.getParent();
		return view;
	}

	/** The view showing text (or, with id, the view of that id beside it in its dialog or row), in the window or a dialog. */
	private static View await(BaseActivity activity, String text, int id) {
		return ModalsHost.await(() -> {
			for (View root : roots(activity)) {
				View found = ModalsHost.find(root, text);
				if (found == null) continue;
				if (id == 0 || found.getId() == id) return found;
				for (View up = found; up.getParent() instanceof View; up = (View) up.getParent()) {
					View beside = up.findViewById(id);
					if (beside != null) return beside;
				}
			}
			return null;
		});
	}

	private static List<View> roots(BaseActivity activity) {
		List<View> roots = new java.util.ArrayList<>(List.of(activity.getWindow().getDecorView()));
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
		return roots;
	}

	// ---- the server, through the app's own calls ------------------------------------------

	static List<Notification> mailbox(String user) {
		return right(get(NotificationsLookupUseCase.class).execute(new NotificationsLookupUseCase.NotificationsLookupParams(user)));
	}

	static NotificationData status() throws InterruptedException {
		return value(Fakes.await(c -> get(GetNotificationStatus.class).execute(c)));
	}

	private static NotificationData quietStatus() {
		try {
			return status();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
