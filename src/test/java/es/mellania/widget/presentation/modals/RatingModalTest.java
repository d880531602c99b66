package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;

import app.common.result.Result2;
import app.storage.secure.Crypt;
import app.storage.secure.EncryptedPrefsRepository;
import es.mellania.widget.R;
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase;
import es.mellania.widget.domain.commons.PutInPersistenceUseCase;
import es.mellania.widget.presentation.modals.rating.RatingDialog;
import es.mellania.widget.presentation.modals.rating.RatingManager;
import m.a.a.b.dialog.persistence.PersistenceUseCases;
import m.a.a.b.dialog.persistence.ProfileNavigator;
import prefs.PreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: a user never asked sees the rating dialog; five stars store the answer and open the store page. */
@RunWith(RobolectricTestRunner.class)
public class RatingModalTest {

	@Test
	public void fiveStarsStoreTheAnswerAndOpenTheStore() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		EncryptedPrefsRepository storage = new EncryptedPrefsRepository(new PreferencesStore(context.getSharedPreferences("rating", 0)), new Crypt(context));
		ModalsHost host = new ModalsHost()
				.single(ProfileNavigator.class, new ProfileNavigator())
				.single(PersistenceUseCases.class, new PersistenceUseCases(new GetFromPersistenceUseCase(storage), new PutInPersistenceUseCase(storage)))
				.start();

		RatingManager.INSTANCE.rateTheApp();
		RatingDialog dialog = ModalsHost.await(() -> host.dialog("GenericDialog"));
		ViewGroup stars = dialog.requireView().findViewById(R.id.rating_stars);
		assertEquals(false, dialog.requireView().findViewById(R.id.btn_positive).isEnabled());
		stars.getChildAt(4).performClick();
		dialog.requireView().findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();

		assertEquals("market://details?id=es.mellania.widget", shadowOf(host.activity).getNextStartedActivity().getDataString());
		assertEquals("false", ModalsHost.await(() -> {
			Result2<Exception, String> stored = storage.readString("ratingNo");
			return stored instanceof Result2.Success ? ((Result2.Success<String>) stored).getValue() : null;
		}));
	}
}
