package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import app.common.result.Result2;
import app.core.lib.data.terms.TyCApi;
import app.error.SearchFilter;
import app.termsandconditions.TermsAndConditionsBaseViewModel;
import app.termsandconditions.TermsAndConditionsNavigator;
import app.termsandconditions.TermsAndConditionsViewModel;
import app.termsandconditions.usecase.TermsAndConditionsFlowUseCase;
import app.token.TokenRepository;
import arrow.core.Either;
import es.mellania.widget.R;
import es.mellania.widget.data.database.CorreosDatabase;
import es.mellania.widget.data.terms.TermsDatabaseHolder;
import es.mellania.widget.data.tyc.TyCRepositoryImpl;
import es.mellania.widget.domain.usecases.termsandconditions.AcceptApiClearDbTermsAndConditions;
import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditionsFlow;
import es.mellania.widget.presentation.termsandconditions.TermsAndConditionsFragment;
import es.mellania.widget.presentation.termsandconditions.TermsAndConditionsManager;
import es.mellania.widget.stubserver.StubServer;

import java.net.URL;
import java.util.Scanner;

import kotlin.coroutines.Continuation;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: pending terms from the terms service open the terms screen by its deep link; accepting one removes it there and shows the next. */
@RunWith(RobolectricTestRunner.class)
public class TermsModalTest {

	@Test
	public void pendingTermsAreShownAndAcceptedOneByOne() throws Exception {
		StubServer.start();
		String base = "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/";
		TyCApi api = new Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build().create(TyCApi.class);
		TokenRepository token = new TokenRepository() {
			public Either<SearchFilter, String> getToken() {
				return new Either.Right<>("token");
			}

			public Object fetchToken(Continuation<? super Result2<? extends Exception, String>> c) {
				return new Result2.Success<>("token");
			}
		};
		CorreosDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CorreosDatabase.class).build();
		TyCRepositoryImpl terms = new TyCRepositoryImpl(api, token, new TermsDatabaseHolder(database));
		TermsAndConditionsNavigator navigator = new TermsAndConditionsNavigator();
		ModalsHost host = new ModalsHost()
				.single(TermsAndConditionsNavigator.class, navigator)
				.single(TermsAndConditionsViewModel.class, new TermsAndConditionsViewModel(RuntimeEnvironment.getApplication(), new GetApiSaveDbTermsAndConditionsFlow(terms)))
				.factory(TermsAndConditionsBaseViewModel.class, () -> new TermsAndConditionsBaseViewModel(new TermsAndConditionsFlowUseCase(terms), new AcceptApiClearDbTermsAndConditions(terms), navigator))
				.start();

		TermsAndConditionsManager.INSTANCE.getTermsAndConditions();
		String first = ModalsHost.await(() -> title(host));
		assertEquals(R.id.termsAndConditionsFragment, host.nav.getCurrentDestination().getId());
		assertTrue(first.equals("Condiciones generales de uso") || first.equals("Política de privacidad"));

		host.activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment()
				.requireView().findViewById(R.id.btn_accept_terms).performClick();
		String next = ModalsHost.await(() -> {
			String shown = title(host);
			return shown != null && !shown.equals(first) ? shown : null;
		});
		assertFalse(next.equals(first));
		String pending = new Scanner(new URL(base + "v1/termsAndConditions?platform=android").openStream(), "UTF-8").useDelimiter("\\A").next();
		assertFalse(pending.contains(first));
		assertTrue(pending.contains(next));
	}

	private static String title(ModalsHost host) {
		Fragment current = host.activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
		if (!(current instanceof TermsAndConditionsFragment) || !current.isResumed()) return null;
		String text = ((TextView) current.requireView().findViewById(R.id.tv_terms_title)).getText().toString();
		return text.isEmpty() ? null : text;
	}
}
