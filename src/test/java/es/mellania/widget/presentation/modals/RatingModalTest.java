package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.result.Result2;
import app.common.result.StorageRepository;
import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.modals.rating.RatingDialog;
import es.mellania.widget.presentation.modals.rating.RatingManager;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10, on the host as the launcher starts it: a user never asked sees the rating dialog; five stars store the answer and open the store page. */
@RunWith(RobolectricTestRunner.class)
public class RatingModalTest {

	@Test
	public void fiveStarsStoreTheAnswerAndOpenTheStore() throws Exception {
		ModalsHost.acceptPendingTerms();
		String url = "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/";
		for (String key : new String[] {"API_URL", "MULESOFT_API_URL", "MULESOFT_API_URL_BASE", "PAYMENT_GATEWAY_BASE_URL", "API_GNOMO"}) {
			KoinContextHandler.INSTANCE.get().setProperty(key, url);
		}
		StorageRepository storage = KoinContextHandler.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(StorageRepository.class), null, null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

		RatingManager.INSTANCE.rateTheApp();
		RatingDialog dialog = ModalsHost.await(() -> {
			Fragment found = activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("GenericDialog");
			return found != null && found.isResumed() ? (RatingDialog) found : null;
		});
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
