/*
 * Replaces Koin's ConfigRepository with an in-memory one before the activity starts. The splash
 * therefore reads a fixed remote android_version. The test then checks the dialog that results and
 * that navigation stays on the splash.
 */
package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import app.common.result.Result2;
import es.mellania.widget.R;
import es.mellania.widget.domain.firebase.ConfigRepository;
import es.mellania.widget.presentation.BaseActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A remote minimum version above the installed one (1.0) stops the splash on the forced-update dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateModalTest {

	@Test
	public void aNewerMinimumVersionForcesTheUpdate() throws Exception {
		// Loading the defaults and fetching the remote values both report success at once.
		// getValue answers 2.1.0 for android_version and returns the caller's default for every
		// other key.
		ConfigRepository config = new ConfigRepository() {
			public Object setConfigDefaults(int xml, Continuation<? super Result2<? extends Exception, Unit>> c) {
				return new Result2.Success<>(Unit.INSTANCE);
			}

			public <T> T getValue(String key, T defaultValue) {
				return "android_version".equals(key) ? (T) "2.1.0" : defaultValue;
			}

			public Object obtainRemoteValues(Continuation<? super Result2<? extends Exception, Boolean>> c) {
				return new Result2.Success<>(true);
			}
		};
		// Registered before laterRun so the activity started there resolves this instance instead
		// of the real repository.
		ModalsHost.override(ConfigRepository.class, config);

		BaseActivity activity = ModalsHost.laterRun();
		GenericDialog dialog = ModalsHost.await(() -> ModalsHost.dialog(activity, "GenericDialog"));
		assertFalse(dialog.isCancelable());
		assertEquals("Actualiza la aplicación", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
		assertEquals("Actualizar ahora", ((TextView) dialog.requireView().findViewById(R.id.btn_positive)).getText().toString());
		// The nav controller still sits on the splash, so the dialog stops the routing that would
		// otherwise follow.
		assertEquals(R.id.splashFragment, androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
	}
}
