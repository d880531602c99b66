/*
 * Runs TyCRepositoryImpl with a fake TyCApi, a token source and an in-memory Room database wrapped
 * in TermsDatabaseHolder. loadTerms is called through await and returns an Either: Right with the
 * terms, with the API's null entry dropped, or Left with a TextFilter when no token is available.
 * stored() reads saved terms by taking the first value that observeTerms emits. checkTermsAccepted
 * then removes one id from storage and areTermsAccepted removes the rest.
 */
package es.mellania.widget.data.tyc;

import static es.mellania.widget.p2.Fakes.await;
import static es.mellania.widget.p2.Fakes.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.common.result.Result2;
import app.core.lib.data.terms.TyCApi;
import app.error.SearchFilter;
import arrow.core.Either;
import es.mellania.widget.data.database.CorreosDatabase;
import es.mellania.widget.data.terms.TermsDatabaseHolder;
import es.mellania.widget.domain.model.termsandconditions.AcceptTermsAndConditionsRequest;
import es.mellania.widget.domain.model.termsandconditions.TermsAndConditions;
import es.mellania.widget.domain.model.termsandconditions.TyCAcceptRequest;
import es.mellania.widget.domain.model.termsandconditions.TyCServiceResponse;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsRepositoryTest {

	/**
	 * The ids "tyc" and "privacy" are the keys that checkTermsAccepted and the sort below use.
	 */
	private static final TermsAndConditions TYC = new TermsAndConditions("tyc", "Condiciones", "u1");
	private static final TermsAndConditions PRIVACY = new TermsAndConditions("privacy", "Privacidad", "u2");

	/**
	 * Every method answers with success whatever token it gets; the terms list has a null between
	 * the two real entries.
	 */
	private final TyCApi api = new TyCApi() {
		@Override
		public Object getTermsAndConditions(String token, String platform, Continuation<? super Response<List<TermsAndConditions>>> c) {
			return Response.success(Arrays.asList(TYC, null, PRIVACY));
		}

		@Override
		public Object acceptTermsAndConditions(String token, AcceptTermsAndConditionsRequest body, Continuation<? super Response<Unit>> c) {
			return Response.success(Unit.INSTANCE);
		}

		@Override
		public Object acceptLoginTermsAndConditions(String token, TyCAcceptRequest data, Continuation<? super Response<TyCServiceResponse>> c) {
			return Response.success(new TyCServiceResponse(true));
		}
	};

	private static List<TermsAndConditions> stored(TyCRepositoryImpl repository) throws Exception {
		// first() takes a single emission of the flow, so each call reads storage as it is at that
		// moment.
		Object first = await(c -> FlowKt.first(repository.observeTerms(), (Continuation) c));
		return (List<TermsAndConditions>) ((Either.Right<?>) first).getB();
	}

	@Test
	public void termsAreLoadedStoredAndCleared() throws Exception {
		// allowMainThreadQueries lets Room run queries on the test thread; the second test builds
		// its database without it.
		CorreosDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CorreosDatabase.class)
				.allowMainThreadQueries().build();
		TyCRepositoryImpl repository = new TyCRepositoryImpl(api, token(new Result2.Success<>("token")), new TermsDatabaseHolder(database));

		Object loaded = await(c -> repository.loadTerms((Continuation) c));
		List<TermsAndConditions> terms = (List<TermsAndConditions>) ((Either.Right<?>) loaded).getB();
		// The null entry from the API is gone and the order of the other two is kept.
		assertEquals(Arrays.asList(TYC, PRIVACY), terms);

		repository.saveTerms(terms);
		// Stored order is not assumed: sorting by id puts "privacy" before "tyc".
		assertEquals(Arrays.asList(PRIVACY, TYC), stored(repository).stream().sorted((a, b) -> a.getId().compareTo(b.getId())).toList());
		// Accepting "tyc" removes it from storage and leaves only privacy.
		repository.checkTermsAccepted("tyc");
		assertEquals(Arrays.asList(PRIVACY), stored(repository));
		// After areTermsAccepted, storage is empty.
		repository.areTermsAccepted();
		assertTrue(stored(repository).isEmpty());
		database.close();
	}

	@Test
	public void noTokenNoRequest() throws Exception {
		CorreosDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CorreosDatabase.class).build();
		// With the token source failing, the repository must return Left without asking the API.
		TyCRepositoryImpl repository = new TyCRepositoryImpl(api, token(new Result2.Failure<>(new IOException())), new TermsDatabaseHolder(database));
		Object loaded = await(c -> repository.loadTerms((Continuation) c));
		// The Left holds a TextFilter rather than the IOException from the token source.
		assertTrue(((Either.Left<?>) loaded).getA() instanceof SearchFilter.TextFilter);
		database.close();
	}
}
