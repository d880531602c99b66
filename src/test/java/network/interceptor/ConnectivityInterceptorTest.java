/*
 * Tests a ConnectivityInterceptor inside a real OkHttp client under Robolectric. With no active
 * network, a call must fail with NoConnectionException, and the reporter lambda must receive the
 * request's method and headers with the Authorization value masked.
 */
package network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import es.mellania.widget.data.base.network.interceptor.NoConnectionException;

import java.util.HashMap;
import java.util.Map;

import network.context.NetworkContext;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without a network no request leaves the device, and the report never carries the Authorization value. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityInterceptorTest {
	@Test
	public void offlineRequestsFailBeforeSendingAndHideTheToken() {
		Context context = RuntimeEnvironment.getApplication();
		// The Robolectric shadow reports no active network info for the rest of this test.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Map<String, String> report = new HashMap<>();
		// The reporter copies every key it receives into report and ignores its first argument, so
		// the asserts can read the keys afterwards.
		OkHttpClient client = new OkHttpClient.Builder()
				.addInterceptor(new ConnectivityInterceptor(new NetworkContext(context), (t, keys) -> report.putAll(keys))).build();
		// The known token value lets the test check both for the redaction marker and for the
		// absence of the raw value.
		Request request = new Request.Builder().url("http://127.0.0.1:9/v1/banners").header("Authorization", "Bearer secreto").build();
		// The asserts below need the reporter to have run by the time execute throws.
		assertThrows(NoConnectionException.class, () -> client.newCall(request).execute());
		assertEquals("GET", report.get("REQUEST_METHOD"));
		assertTrue(report.get("REQUEST_HEADERS").contains("Authorization: <redacted>"));
		assertFalse(report.get("REQUEST_HEADERS").contains("secreto"));
	}
}
