package es.mellania.widget.presentation.modals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.result.StorageRepository;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.KoinContextHandler;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The main version as the launcher starts it, on the real Application, against the stub server. */
public final class ModalsHost {
	private ModalsHost() {
	}

	static String stubUrl() {
		return "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/";
	}

	/** Points Koin's URLs and the Firebase database at the stub server, marks the walkthrough as seen and starts BaseActivity. */
	public static BaseActivity laterRun() {
		StubServer.start();
		for (String key : new String[] {"API_URL", "MULESOFT_API_URL", "MULESOFT_API_URL_BASE", "PAYMENT_GATEWAY_BASE_URL", "API_GNOMO"}) {
			KoinContextHandler.INSTANCE.get().setProperty(key, stubUrl());
		}
		FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder().setDatabaseUrl(stubUrl() + "firebase/").build());
		KoinContextHandler.INSTANCE.get().<StorageRepository>get(JvmClassMappingKt.getKotlinClass(StorageRepository.class), null, null).saveValue("walkthrough", "true");
		return Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Accepts every pending terms on the stub server, so that a start opens no terms screen over the one a test looks at. */
	public static void acceptPendingTerms() throws IOException {
		StubServer.start();
		Matcher ids = Pattern.compile("\"id\":\"([^\"]*)\"").matcher(get("v1/termsAndConditions?platform=android"));
		while (ids.find()) {
			HttpURLConnection post = (HttpURLConnection) new URL(stubUrl() + "v1/termsAndConditions/accept").openConnection();
			post.setDoOutput(true);
			post.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = post.getOutputStream()) {
				out.write(("{\"id\":\"" + ids.group(1) + "\"}").getBytes(StandardCharsets.UTF_8));
			}
			post.getInputStream().close();
		}
	}

	static String get(String path) throws IOException {
		try (InputStream in = new URL(stubUrl() + path).openStream()) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T> T await(Supplier<T> check) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			idle();
			T value = check.get();
			if (value != null) return value;
		}
		throw new AssertionError("sin respuesta");
	}

	/** The resumed dialog shown under tag by the current screen, the nav host or the activity. */
	@SuppressWarnings("unchecked")
	static <T extends Fragment> T dialog(FragmentActivity activity, String tag) {
		Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
		Fragment found = host.getChildFragmentManager().findFragmentByTag(tag);
		Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
		if (found == null && current != null) found = current.getChildFragmentManager().findFragmentByTag(tag);
		if (found == null) found = activity.getSupportFragmentManager().findFragmentByTag(tag);
		return found != null && found.isResumed() ? (T) found : null;
	}
}
