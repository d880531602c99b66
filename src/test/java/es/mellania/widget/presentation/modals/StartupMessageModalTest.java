package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.belnero.usecase.BelneroInit;
import app.belnero.usecase.BelneroSettings;
import app.belnero.usecase.ConfigurationFlagCallback;
import app.data.remote.FirebaseMessageRepository;
import app.data.remote2.BelneRoInitDataSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.mellania.widget.R;
import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource;
import es.mellania.widget.domain.model.belnero.InitInfoMessage;
import es.mellania.widget.presentation.navigation.FirebaseMessageModalOpener;
import es.mellania.widget.stubserver.StubServer;
import m.a.a.b.navigation.TrackingNavigator;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the current start-up message not yet shown on the device opens in the scrollable dialog; once marked shown it is not offered again. */
@RunWith(RobolectricTestRunner.class)
public class StartupMessageModalTest {
	private final AtomicReference<Object> result = new AtomicReference<>();

	private <T> BelneRoInitDataSource.Callback<T> into() {
		result.set(null);
		return new BelneRoInitDataSource.Callback<T>() {
			public void onSuccess(T value) {
				result.set(value);
			}

			public void onFailure() {
				result.set("fallo");
			}
		};
	}

	@Test
	public void theNewMessageShowsOnceThenIsMarkedShown() throws Exception {
		StubServer.start();
		String url = "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/firebase/";
		FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder().setDatabaseUrl(url).build());
		ModalsHost host = new ModalsHost().start();
		FirebaseMessageRepository repository = new FirebaseMessageRepository(new FirebaseDatabaseDatasource());
		BelneroInit init = new BelneroInit(repository);

		init.getInitialMessage(new BelneroInit.Request("device-m5", into()));
		InitInfoMessage message = (InitInfoMessage) ModalsHost.await(result::get);
		TrackingNavigator navigator = new TrackingNavigator();
		boolean[] accepted = {false};
		navigator.executeNavigation(true, new FirebaseMessageModalOpener(navigator, message.getTitle(), message.getDescription(), message.getButtonText(), () -> {
			accepted[0] = true;
			return Unit.INSTANCE;
		}));
		GenericScrollableDialog dialog = ModalsHost.await(() -> host.dialog("FIREBASE_MESSAGE_MODAL"));
		View view = dialog.requireView();
		assertEquals("Novedades", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("Ya puedes seguir tus envíos desde la pantalla de inicio.", ((TextView) view.findViewById(R.id.tv_description)).getText().toString());
		view.findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();
		assertTrue(accepted[0]);

		BelneroSettings settings = new BelneroSettings(repository);
		settings.getConfigurationRepository().updateBelneRoStatus("device-m5", message.getId(),
				new ConfigurationFlagCallback(new BelneroSettings.Settings2("device-m5", message.getId(), into())));
		assertEquals(Boolean.TRUE, ModalsHost.await(result::get));
		init.getInitialMessage(new BelneroInit.Request("device-m5", into()));
		assertEquals("fallo", ModalsHost.await(result::get));
	}
}
