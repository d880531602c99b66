package es.mellania.widget.data.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.data.remote.FirebaseMessageRepository;
import app.data.remote2.BelneRoInitDataSource;
import arrow.core.Either;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource;
import es.mellania.widget.domain.model.belnero.InitInfoMessage;
import es.mellania.widget.stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start-up messages, shown-message ids and the maintenance flag, read from the stub server's database. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageRepositoryTest {
	private FirebaseDatabaseDatasource datasource;
	private FirebaseMessageRepository repository;
	private final AtomicReference<Object> result = new AtomicReference<>();

	@Before
	public void setUp() {
		StubServer.start();
		String url = "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/firebase/";
		FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder().setDatabaseUrl(url).build());
		datasource = new FirebaseDatabaseDatasource();
		repository = new FirebaseMessageRepository(datasource);
	}

	private static <T> T await(Supplier<T> check) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = check.get();
			if (value != null) return value;
		}
		throw new AssertionError("sin respuesta");
	}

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
	public void initInfoKeepsEveryMessageWithDefaultsForMissingDates() throws Exception {
		repository.getInitInfo(into());
		List<InitInfoMessage> messages = (List<InitInfoMessage>) await(result::get);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		assertEquals(new InitInfoMessage("novedades", "Novedades", "Ya puedes seguir tus envíos desde la pantalla de inicio.", "Entendido",
				format.parse("2021-01-01 00:00:00").getTime(), format.parse("2099-12-31 23:59:59").getTime(), true), messages.get(0));
		assertEquals(Arrays.asList(0L, false), Arrays.asList(messages.get(1).getCreationDate(), messages.get(1).isVisible()));
	}

	@Test
	public void shownMessageIdsAreAppendedPerDevice() throws Exception {
		repository.getBelneRoIds("device-x", into());
		assertEquals(Collections.emptyList(), await(result::get));
		repository.updateBelneRoStatus("device-x", "novedades", into());
		assertEquals(Boolean.TRUE, await(result::get));
		repository.getBelneRoIds("device-x", into());
		assertEquals(Collections.singletonList("novedades"), await(result::get));
	}

	@Test
	public void maintenanceFlagFollowsTheDatabase() throws Exception {
		repository.observeInitStatus();
		DatabaseReference flag = FirebaseDatabase.getInstance().getReference("config/in_maintenance");
		try {
			flag.updateChildren(Collections.singletonMap("android", true));
			await(() -> new Either.Right<>(true).equals(datasource.getMaintenanceState().getValue()) ? true : null);
			// a missing flag reads as false
			flag.updateChildren(Collections.singletonMap("android", null));
			await(() -> new Either.Right<>(false).equals(datasource.getMaintenanceState().getValue()) ? false : null);
		} finally {
			flag.updateChildren(Collections.singletonMap("android", false));
		}
	}
}
