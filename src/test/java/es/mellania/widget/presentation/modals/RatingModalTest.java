package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import app.common.result.Result2;
import app.common.result.StorageRepository;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.modals.rating.RatingDialog;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the home asks a user never asked for a rating; five stars store the answer and open the store page. */
@RunWith(RobolectricTestRunner.class)
public class RatingModalTest {

	@Test
	public void fiveStarsStoreTheAnswerAndOpenTheStore() throws Exception {
		ModalsHost.acceptPendingTerms();
		BaseActivity activity = ModalsHost.laterRun();
		StorageRepository storage = KoinContextHandler.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(StorageRepository.class), null, null);

		RatingDialog dialog = ModalsHost.await(() -> ModalsHost.dialog(activity, "GenericDialog"));
		ViewGroup stars = dialog.requireView().findViewById(R.id.rating_stars);
		assertEquals(false, dialog.requireView().findViewById(R.id.btn_positive).isEnabled());
		stars.getChildAt(4).performClick();
		dialog.requireView().findViewById(R.id.btn_positive).performClick();
		ModalsHost.idle();

		assertEquals("market://details?id=es.mellania.widget", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("false", ModalsHost.await(() -> {
			Result2<Exception, String> stored = storage.readString("ratingNo");
			return stored instanceof Result2.Success && !((Result2.Success<String>) stored).getValue().isEmpty() ? ((Result2.Success<String>) stored).getValue() : null;
		}));
	}
}
