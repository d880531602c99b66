package es.mellania.widget.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import es.mellania.widget.activities.home.MainActivity;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.stubserver.StubServer;
import es.mellania.widget.utils.Globals;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Drives the classic screens as a user would: starts them as the app does, waits for their threads, reads what they show. */
public final class Robo {
	private Robo() {
	}

	/** Starts the stub server and forgets the last searches the app keeps in static fields. */
	public static void fresh() {
		StubServer.start();
		Globals.setTipoUltimaBusquedaBuzones("");
		Globals.setTipoUltimaBusquedaOficinas("");
		Globals.setServiciosSeleccionados(new ArrayList<String>());
		Globals.setLocalidadSeleccionada(null);
	}

	/** Gives the device a GPS fix, which the screens' location overlay reads from the LocationManager. */
	public static void locate(double lat, double lon) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		lm.setLocationEnabled(true);
		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setTime(System.currentTimeMillis());
		lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().visible().get();
	}

	/** The launcher, then a tap on one of its tabs: the screen that tab starts. */
	public static <T extends Activity> T fromTab(int tab, Class<T> cls) {
		Context c = RuntimeEnvironment.getApplication();
		MainActivity main = start(MainActivity.class, c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
		click(main, tab);
		return next(main, cls);
	}

	/** The Activity that {@code from} started last, created with the Intent it sent. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no Activity started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return start(cls, intent);
	}

	/** Hands {@code child}'s result back to {@code parent} as Android would. */
	public static void returnResult(Activity parent, Activity child) {
		assertTrue("still open", child.isFinishing());
		IntentForResult sent;
		do {
			sent = shadowOf(parent).getNextStartedActivityForResult();
			assertNotNull("not started for result", sent);
		} while (!child.getClass().getName().equals(sent.intent.getComponent().getClassName()));
		shadowOf(parent).receiveResult(sent.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Idles the main looper until the condition holds (the app's worker threads post back to it). */
	public static void waitFor(BooleanSupplier condition) {
		ModalsHost.await(() -> condition.getAsBoolean() ? true : null);
	}

	/** Waits until no progress dialog (shown while a screen's worker runs) is up. */
	public static void settle() {
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}

	/** Waits for a search the screen starts by itself (on the first location fix) to come and go. */
	public static void settleFirstSearch() {
		waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
		settle();
	}

	public static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** A distance as the result lists print it (default locale). */
	public static String km(double km) {
		return new DecimalFormat("0.000").format(km) + " Kms";
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Types into an autocomplete field and taps its first suggestion. */
	public static void pick(Activity a, int id, String text) {
		AutoCompleteTextView field = a.findViewById(id);
		field.requestFocus();
		field.setText(text);
		waitFor(() -> field.getAdapter().getCount() > 0);
		field.showDropDown();
		ShadowLooper.idleMainLooper();
		ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.performItemClick(popup.getAdapter().getView(0, null, popup), 0, 0);
	}

	/** Taps the second tab (the list) of a map/list TabHost. */
	public static void listTab(Activity a, int tabHost) {
		((TabHost) a.findViewById(tabHost)).getTabWidget().getChildTabViewAt(1).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The visible texts of each row of the list, one string per row ("a | b | c"). */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			StringBuilder sb = new StringBuilder();
			texts(list.getAdapter().getView(i, null, list), sb);
			rows.add(sb.toString());
		}
		return rows;
	}

	/** Every visible text of the screen, joined with " | ". */
	public static String shown(Activity a) {
		StringBuilder sb = new StringBuilder();
		texts(a.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(sb.length() == 0 ? "" : " | ").append(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
	}
}
