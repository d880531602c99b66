package es.mellania.widget.presentation.modals;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.result.StorageRepository;
import app.data.remote2.BelneRoInitDataSource;
import arrow.core.Either;
import com.quadevio.android.core.data.location.CoreDataLocation;
import com.quadevio.android.core.data.location.error.LocationError;
import com.quadevio.android.core.data.permissions.CorePermissions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.modals.rating.RatingManager;
import es.mellania.widget.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.definition.Definitions;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main version as the launcher starts it, on the real Application, against the stub server. */
public final class ModalsHost {
	private ModalsHost() {
	}

	static String stubUrl() {
		return "http://127.0.0.1:" + System.getProperty("stubs.port", "8765") + "/";
	}

	/** Starts the stub server and points Koin's URLs and the Firebase database at it. */
	public static void pointAtStubServer() {
		StubServer.start();
		for (String key : new String[] {"API_URL", "MULESOFT_API_URL", "MULESOFT_API_URL_BASE", "PAYMENT_GATEWAY_BASE_URL", "API_GNOMO", "FAQS_URL"}) {
			KoinContextHandler.INSTANCE.get().setProperty(key, stubUrl());
		}
		FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder().setDatabaseUrl(stubUrl() + "firebase/").build());
		app.emma.features.ConfigStore.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putString("configuration_base_url", stubUrl() + "ws/").commit();
		answeredRating();
	}

	/**
	 * RatingManager is an object that keeps its first Koin lookups for the whole JVM, and shows its prompt a second after
	 * each home, in whatever test or test set-up then runs (where a dialog fails for want of an application). The tests
	 * take a user who has answered it: the first test of the JVM binds RatingManager's storage to its own, with the answer
	 * in it. RatingModalTest takes that answer back.
	 */
	private static void answeredRating() {
		try {
			Field controller = RatingManager.class.getDeclaredField("ratingController$delegate");
			controller.setAccessible(true);
			Lazy<?> lookup = (Lazy<?>) controller.get(null);
			if (lookup.isInitialized()) return;
			KoinJavaComponent.get(StorageRepository.class).saveValue("ratingNo", "false");
			lookup.getValue();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The last BaseActivity started by laterRun, to hand it what the system hands a running activity (a new intent). */
	public static ActivityController<BaseActivity> started;

	/** Points the app at the stub server, marks the walkthrough as seen and starts BaseActivity. */
	public static BaseActivity laterRun() {
		pointAtStubServer();
		KoinJavaComponent.get(StorageRepository.class).saveValue("walkthrough", "true");
		started = Robolectric.buildActivity(BaseActivity.class).setup();
		return started.get();
	}

	/** A later run started and shown at the home. */
	public static BaseActivity atHome() {
		BaseActivity activity = laterRun();
		await(() -> current(activity) instanceof es.mellania.widget.presentation.home.HomeFragment && current(activity).getView() != null ? true : null);
		return activity;
	}

	/** Replaces Koin's definition of type by instance. */
	public static <T> void override(Class<T> type, T instance) {
		Module module = new Module(false, true);
		ScopeDefinition root = module.getRootScope();
		root.save(Definitions.INSTANCE.createSingle(JvmClassMappingKt.getKotlinClass(type), null,
				(scope, parameters) -> instance, root, module.makeOptions(true, false), Collections.emptyList()), true);
		ContextFunctionsKt.loadKoinModules(module);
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

	/** The device is at the given position, its location allowed: its last known location, without the location services. */
	public static void locatedAt(double latitude, double longitude) {
		Location fix = new Location("test");
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		override(CoreDataLocation.class, new FixedLocation(fix));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
	}

	private static final class FixedLocation extends CoreDataLocation {
		private final Location fix;

		FixedLocation(Location fix) {
			super(new CorePermissions(com.karumi.dexter.Dexter.withContext(RuntimeEnvironment.getApplication())));
			this.fix = fix;
		}

		@Override
		public Object getLastLocation(Continuation<? super Either<? extends LocationError, ? extends Location>> continuation) {
			return new Either.Right<>(fix);
		}

		@Override
		public void startLocationUpdates() {
		}

		@Override
		public void stopLocationUpdates() {
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until check gives a value (80 s at most: a busy machine may be four times slower). */
	public static <T> T await(Supplier<T> check) {
		for (long end = System.currentTimeMillis() + 80_000; System.currentTimeMillis() < end; ) {
			idle();
			T value = check.get();
			if (value != null) return value;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("sin respuesta");
	}

	/** A callback that records the value it gets, or "fallo", in result (cleared first). */
	public static <T> BelneRoInitDataSource.Callback<T> into(AtomicReference<Object> result) {
		result.set(null);
		return new BelneRoInitDataSource.Callback<T>() {
			public void onSuccess(T value) {
				result.set(value);
			}

			public void onFailure() {
				result.set("fallo");
			}
		};
	}

	/** The shown text view under view that reads text, or null. */
	public static TextView find(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The screen the nav host shows. */
	public static Fragment current(FragmentActivity activity) {
		return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
	}

	/** The resumed dialog shown under tag by the current screen, the nav host or the activity. */
	@SuppressWarnings("unchecked")
	static <T extends Fragment> T dialog(FragmentActivity activity, String tag) {
		Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
		Fragment found = host.getChildFragmentManager().findFragmentByTag(tag);
		Fragment screen = current(activity);
		if (found == null && screen != null) found = screen.getChildFragmentManager().findFragmentByTag(tag);
		if (found == null) found = activity.getSupportFragmentManager().findFragmentByTag(tag);
		return found != null && found.isResumed() ? (T) found : null;
	}
}
