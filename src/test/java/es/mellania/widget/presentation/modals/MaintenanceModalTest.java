package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import app.belnero.usecase.ConfigurationUseCase;
import app.data.remote.FirebaseMessageRepository;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import es.mellania.widget.R;
import es.mellania.widget.data.firebase.datasource.FirebaseDatabaseDatasource;
import es.mellania.widget.presentation.navigation.coordinator.InMaintenanceCollectorKt;
import es.mellania.widget.stubserver.StubServer;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the maintenance flag of the database opens a dialog that can't be dismissed, and closes it when it clears. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceModalTest {

	@Test
	public void theMaintenanceFlagOpensAndClosesTheDialog() throws Exception {
		StubServer.start();
		String url = "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/firebase/";
		FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder().setDatabaseUrl(url).build());
		ModalsHost host = new ModalsHost().start();
		ConfigurationUseCase useCase = new ConfigurationUseCase(new FirebaseMessageRepository(new FirebaseDatabaseDatasource()));
		Job collecting = BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, c) -> InMaintenanceCollectorKt.collectInMaintenance(useCase, host.activity, c));
		DatabaseReference flag = FirebaseDatabase.getInstance().getReference("config/in_maintenance");
		try {
			flag.updateChildren(Collections.singletonMap("android", true));
			GenericDialog dialog = ModalsHost.await(() -> host.dialog("InMaintenanceDialog"));
			assertFalse(dialog.isCancelable());
			assertEquals("Estamos en mantenimiento", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());

			flag.updateChildren(Collections.singletonMap("android", false));
			ModalsHost.await(() -> host.dialog("InMaintenanceDialog") == null ? true : null);
		} finally {
			flag.updateChildren(Collections.singletonMap("android", false));
			collecting.cancel(null);
		}
	}
}
