package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.belnero.usecase.BelneroInit;
import app.common.result.StorageRepository;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.EmmaActivity;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.navigation.base.PendingNavigator;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home opens the current start-up message not yet shown on the device, once even when its view is rebuilt; once accepted it is marked shown and not offered again. */
@RunWith(RobolectricTestRunner.class)
public class StartupMessageModalTest {

	@Test
	public void theNewMessageShowsOnceThenIsMarkedShown() throws Exception {
		ModalsHost.acceptPendingTerms();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-m5");
		BaseActivity activity = ModalsHost.laterRun();

		GenericScrollableDialog dialog = ModalsHost.await(() -> ModalsHost.dialog(activity, "FIREBASE_MESSAGE_MODAL"));
		// To the easter egg and back: the home's view is rebuilt, and the message is not asked for again.
		ModalsHost.current(activity).requireView().performLongClick();
		ModalsHost.idle();
		ModalsHost.current(activity).requireView().performLongClick();
		ModalsHost.await(() -> ModalsHost.current(activity) instanceof HomeFragment && ModalsHost.current(activity).getView() != null ? true : null);
		for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; ) ModalsHost.idle();
		assertEquals(1, ModalsHost.current(activity).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof GenericScrollableDialog).count());
		View view = dialog.requireView();
		assertEquals("Novedades", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("Ya puedes seguir tus envíos desde la pantalla de inicio.", ((TextView) view.findViewById(R.id.tv_description)).getText().toString());
		view.findViewById(R.id.btn_positive).performClick();

		ModalsHost.await(() -> {
			try {
				return ModalsHost.get("firebase/devices/device-m5/showedMessages.json").contains("novedades") ? true : null;
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		});
		AtomicReference<Object> again = new AtomicReference<>();
		BelneroInit init = KoinJavaComponent.get(BelneroInit.class);
		init.getInitialMessage(new BelneroInit.Request("device-m5", ModalsHost.into(again)));
		assertEquals("fallo", ModalsHost.await(again::get));
	}

	/** The message that comes while the host is not in front waits while a push is opened (the SDK's plain activity in front), and shows when the host is back. */
	@Test
	public void aMessageThatCameInTheBackgroundWaitsForTheHost() throws Exception {
		ModalsHost.acceptPendingTerms();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-m10");
		ModalsHost.pointAtStubServer();
		KoinJavaComponent.get(StorageRepository.class).saveValue("walkthrough", "true");
		ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).create().start();
		PendingNavigator pending = KoinJavaComponent.get(PendingNavigator.class);
		ModalsHost.await(() -> pending.getPendingEvents().isEmpty() ? null : true);
		host.stop();
		Robolectric.buildActivity(EmmaActivity.class).setup();
		host.restart().resume().visible();
		GenericScrollableDialog dialog = ModalsHost.await(() -> ModalsHost.dialog(host.get(), "FIREBASE_MESSAGE_MODAL"));
		assertEquals("Novedades", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
	}
}
