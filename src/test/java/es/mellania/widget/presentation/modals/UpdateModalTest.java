package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import app.common.result.ConfigInteractor;
import app.common.result.Result2;
import app.data.remote.AppVersionRepository;
import app.data.remote2.StringSource;
import app.update.usecase.UpdateStatusUseCase;
import app.update.usecase.UpdateTermsUseCase;
import app.version.AppVersionState;
import es.mellania.widget.R;
import es.mellania.widget.domain.firebase.ConfigRepository;
import es.mellania.widget.presentation.navigation.UpdateNavigator;
import es.mellania.widget.presentation.update.UpdateManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: a minimum version above the installed one (1.0) opens the forced-update dialog; otherwise the start goes on. */
@RunWith(RobolectricTestRunner.class)
public class UpdateModalTest {
	private String minVersion;

	@Test
	public void aNewerMinimumVersionForcesTheUpdate() throws Exception {
		ConfigRepository config = new ConfigRepository() {
			public Object setConfigDefaults(int xml, Continuation<? super Result2<? extends Exception, Unit>> c) {
				return new Result2.Success<>(Unit.INSTANCE);
			}

			public <T> T getValue(String key, T defaultValue) {
				return "android_version".equals(key) ? (T) minVersion : defaultValue;
			}

			public Object obtainRemoteValues(Continuation<? super Result2<? extends Exception, Boolean>> c) {
				return new Result2.Success<>(false);
			}
		};
		StringSource versions = new AppVersionRepository(RuntimeEnvironment.getApplication(), new ConfigInteractor(config));
		ModalsHost host = new ModalsHost()
				.single(UpdateNavigator.class, new UpdateNavigator())
				.single(AppVersionState.class, new AppVersionState(new UpdateStatusUseCase(versions), new UpdateTermsUseCase(versions)))
				.start();

		minVersion = "1.0";
		boolean[] continued = {false};
		BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UpdateManager.INSTANCE.checkForUpdatesAndContinue(() -> {
			continued[0] = true;
			return Unit.INSTANCE;
		}, c));
		ModalsHost.await(() -> continued[0] ? true : null);
		assertNull(host.dialog("GenericDialog"));

		minVersion = "2.1.0";
		BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UpdateManager.INSTANCE.checkForUpdates(c));
		GenericDialog dialog = ModalsHost.await(() -> host.dialog("GenericDialog"));
		assertFalse(dialog.isCancelable());
		assertEquals("Actualiza la aplicación", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
		assertEquals("Actualizar ahora", ((TextView) dialog.requireView().findViewById(R.id.btn_positive)).getText().toString());
	}
}
