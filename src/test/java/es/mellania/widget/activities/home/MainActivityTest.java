/*
 * Checks the launcher screen and its five tab buttons. TABS and SCREENS are parallel arrays: the
 * tab at index i must start the screen at index i and must show as checked on that screen.
 * launch() first confirms that the main activity answers the launcher intent, then starts it with
 * that same intent, so every test begins at the real entry point.
 */
package es.mellania.widget.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.RadioButton;

import es.mellania.widget.R;
import es.mellania.widget.activities.Robo;
import es.mellania.widget.activities.buzones.BuzonesResultActivity;
import es.mellania.widget.activities.codpostales.BuscarCPActivity;
import es.mellania.widget.activities.envios.EnviosBuscarActivity;
import es.mellania.widget.activities.info.InfoActivity;
import es.mellania.widget.activities.oficinas.OficinasResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Order must match SCREENS; reordering one array without the other breaks both tests.
	 */
	private static final int[] TABS = {R.id.opcionBuzones, R.id.opcionEnvios, R.id.opcionCP, R.id.opcionOficinas, R.id.opcionInfo};
	private static final Class<?>[] SCREENS = {BuzonesResultActivity.class, EnviosBuscarActivity.class, BuscarCPActivity.class,
			OficinasResultActivity.class, InfoActivity.class};

	/**
	 * Runs once for the whole class, not before each test, so all tests share whatever state it
	 * sets.
	 */
	@BeforeClass
	public static void server() {
		Robo.fresh();
	}

	private Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		boolean launcher = false;
		// Any resolved activity with a matching name sets the flag, and |= keeps it true once it
		// is found.
		for (ResolveInfo r : context.getPackageManager().queryIntentActivities(intent, 0))
			launcher |= r.activityInfo.name.equals(MainActivity.class.getName());
		assertTrue(launcher);
		// Pins the launcher intent to the main activity before starting it.
		intent.setClassName(context, MainActivity.class.getName());
		return Robo.start(MainActivity.class, intent);
	}

	@Test
	public void showsFiveTabsAndEachStartsItsScreen() throws Exception {
		for (int i = 0; i < TABS.length; i++) {
			// A new main screen for each tab, because clicking a tab is expected to finish the
			// screen it was clicked on.
			Activity main = launch();
			// All five tabs must be shown before any one is clicked.
			for (int id : TABS) assertTrue(main.findViewById(id).isShown());
			RadioButton tab = main.findViewById(TABS[i]);
			tab.performClick();
			assertEquals(SCREENS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void eachScreenMarksItsOwnTab() {
		for (int i = 0; i < TABS.length; i++) {
			// fromTab needs an Activity class, so asSubclass narrows the Class<?> entry; it throws
			// if an entry is not an Activity.
			Activity screen = Robo.fromTab(TABS[i], SCREENS[i].asSubclass(Activity.class));
			assertTrue(((RadioButton) screen.findViewById(TABS[i])).isChecked());
		}
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception {
		Activity main = launch();
		// Back on the main screen must raise the quit confirmation dialog.
		main.onBackPressed();
		assertEquals(main.getString(R.string.quit_app), Robo.dialogMessage());
	}
}
