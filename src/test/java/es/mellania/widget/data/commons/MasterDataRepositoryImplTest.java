/*
 * Tests the master data repository against a hand-written MasterService. Its fetchMasterData
 * records the token it gets and returns the given Retrofit response, while fetchMasterConfig
 * throws so that any call to it fails the test. fetchDefaultMasterConfig is called as a suspend
 * function through await with a continuation. On success the body and its Last-Modified header are
 * wrapped into a MasterConfig; a failed token and an error status both come back as a
 * Result2.Failure holding an IOException.
 */
package es.mellania.widget.data.commons;

import static es.mellania.widget.p2.Fakes.await;
import static es.mellania.widget.p2.Fakes.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.common.result.Result2;
import app.widget.core.data.remote.MasterService;

import es.mellania.widget.domain.masterdata.MasterConfig;
import es.mellania.widget.domain.masterdata.MasterConfigRequestService;
import es.mellania.widget.domain.masterdata.MasterData;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Response;

/** Every failure (token, HTTP status, empty body) becomes the same IOException; the default config wraps the raw data. */
public class MasterDataRepositoryImplTest {
	private static final Map<String, Object> DATA = Collections.singletonMap("countries", Collections.singletonList("ES"));
	/**
	 * Stays null until fetchMasterData runs, so it shows whether the service was reached at all.
	 */
	private String tokenSent;

	private MasterService service(Response<Map<String, Object>> data) {
		return new MasterService() {
			public Object fetchMasterConfig(MasterConfigRequestService service, String token, Continuation continuation) {
				// The default config path must never call this.
				throw new UnsupportedOperationException();
			}

			public Object fetchMasterData(String token, Continuation continuation) {
				tokenSent = token;
				return data;
			}
		};
	}

	@Test
	public void defaultConfigWrapsTheDataWithItsDate() throws Exception {
		// The Last-Modified header value becomes the first argument of MasterData below.
		MasterDataRepositoryImpl repository = new MasterDataRepositoryImpl(
				service(Response.success(DATA, Headers.of("Last-Modified", "Mon, 01 Mar 2021 10:00:00 GMT"))), token(new Result2.Success<>("Bearer t")));
		Result2 result = (Result2) await(c -> repository.fetchDefaultMasterConfig(c));
		// Only the data part is set; the other two MasterConfig fields are null.
		assertEquals(new Result2.Success<>(new MasterConfig(null, new MasterData("Mon, 01 Mar 2021 10:00:00 GMT", DATA), null)), result);
		assertEquals("Bearer t", tokenSent);
	}

	@Test
	public void failuresAllReadTheSame() throws Exception {
		// The token source fails, so the repository must stop before calling the service.
		MasterDataRepositoryImpl noToken = new MasterDataRepositoryImpl(service(Response.success(DATA)), token(new Result2.Failure<>(new Exception("sin usuario"))));
		Result2 result = (Result2) await(c -> noToken.fetchDefaultMasterConfig(c));
		// The error is an IOException carrying the fixed message, not the token's own exception.
		assertEquals("Error en la obtención de datos maestros", ((IOException) ((Result2.Failure) result).getError()).getMessage());
		assertNull(tokenSent);
		// A 404 with a JSON body; the check compares the exact class, so a subclass of IOException
		// would fail it.
		Response<Map<String, Object>> notFound = Response.error(404, ResponseBody.create("{}", MediaType.get("application/json")));
		result = (Result2) await(c -> new MasterDataRepositoryImpl(service(notFound), token(new Result2.Success<>("Bearer t"))).fetchDefaultMasterConfig(c));
		assertEquals(IOException.class, ((Result2.Failure) result).getError().getClass());
	}
}
