package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import app.common.result.StorageRepository;
import es.mellania.widget.R;
import es.mellania.widget.p2.Fakes;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.modals.rating.RatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

/** The home asks a user never asked for a rating; five stars store the answer and open the store page. */
@RunWith(RobolectricTestRunner.class)
public class RatingModalTest {

	@Test
	public void fiveStarsStoreTheAnswerAndOpenTheStore() throws Exception {
		ModalsHost.acceptPendingTerms();
		// The answer is taken back before the home opens: the home reads it a second later, and a busy machine may still be starting it then.
		ModalsHost.pointAtStubServer();
		StorageRepository storage = KoinJavaComponent.get(StorageRepository.class);
		storage.saveValue("ratingNo", "");
		BaseActivity activity = ModalsHost.laterRun();

		RatingDialog dialog = ModalsHost.await(() -> ModalsHost.dialog(activity, "GenericDialog"));
		ViewGroup stars = dialog.requireView().findViewById(R.id.rating_stars);
		assertEquals(false, dialog.requireView().findViewById(R.id.btn_positive).isEnabled());
		stars.getChildAt(4).performClick();
		dialog.requireView().findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();

		assertEquals("market://details?id=es.mellania.widget", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("false", ModalsHost.await(() -> {
			String stored = Fakes.value(storage.readString("ratingNo"));
			return stored.isEmpty() ? null : stored;
		}));
	}
}
