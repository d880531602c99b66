/*
 * Runs BaseActivity against the stub server's terms service and reads the terms screen through
 * title(), so each await waits for a screen that has finished loading. The first run accepts one
 * terms and compares the screen with the server's pending list. The second run hooks a destination
 * listener before postCreate, so it can count every terms screen that opens.
 */
package es.mellania.widget.presentation.modals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.mellania.widget.R;
import es.mellania.widget.presentation.BaseActivity;
import es.mellania.widget.presentation.termsandconditions.TermsAndConditionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After the splash routes, pending terms from the terms service open the terms screen by its deep link; accepting one removes it there and shows the next on the same screen; terms already stored open one screen, once. */
@RunWith(RobolectricTestRunner.class)
public class TermsModalTest {

	@Test
	public void pendingTermsAreShownAndAcceptedOneByOne() throws Exception {
		BaseActivity activity = ModalsHost.laterRun();
		String first = ModalsHost.await(() -> title(activity));
		assertEquals(R.id.termsAndConditionsFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
		// Either document may be shown first, so both titles are allowed.
		assertTrue(first.equals("Condiciones generales de uso") || first.equals("Política de privacidad"));

		Fragment screen = ModalsHost.current(activity);
		screen.requireView().findViewById(R.id.btn_accept_terms).performClick();
		String next = ModalsHost.await(() -> {
			String shown = title(activity);
			return shown != null && !shown.equals(first) ? shown : null;
		});
		// assertSame proves the next terms replaced the content of the same fragment instance
		// rather than opening a new destination.
		assertSame(screen, ModalsHost.current(activity));
		// Read straight from the stub server: the accepted title is gone from the pending list and
		// the shown one is still in it.
		String pending = ModalsHost.get("v1/termsAndConditions?platform=android");
		assertFalse(pending.contains(first));
		assertTrue(pending.contains(next));

		// The next start finds the remaining terms stored: they open one terms screen, and accepting them returns to the home.
		activity.finish();
		// Stops at create().start() so the listener below is in place before postCreate and resume
		// can trigger any navigation.
		org.robolectric.android.controller.ActivityController<BaseActivity> later = Robolectric.buildActivity(BaseActivity.class).create().start();
		BaseActivity again = later.get();
		NavController nav = Navigation.findNavController(again, R.id.nav_host_fragment);
		// An identity set of back-stack entries counts distinct terms destinations, so a second
		// navigation to the screen would add a second entry.
		java.util.Set<Object> opened = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
		nav.addOnDestinationChangedListener((controller, destination, arguments) -> {
			if (destination.getId() == R.id.termsAndConditionsFragment) opened.add(controller.getCurrentBackStackEntry());
		});
		later.postCreate(null).resume().visible();
		assertEquals(next, ModalsHost.await(() -> title(again)));
		// Keeps idling for two seconds so that a late duplicate navigation has time to appear
		// before the count is checked.
		for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; ) ModalsHost.idle();
		assertEquals(1, opened.size());
		// The home lies under the terms screen, which is why accepting lands back on it.
		assertEquals(R.id.homeFragment, nav.getPreviousBackStackEntry().getDestination().getId());
		ModalsHost.current(again).requireView().findViewById(R.id.btn_accept_terms).performClick();
		ModalsHost.await(() -> nav.getCurrentDestination().getId() == R.id.homeFragment && ModalsHost.current(again).getView() != null ? true : null);
	}

	private static String title(BaseActivity activity) {
		Fragment current = ModalsHost.current(activity);
		// Returns null while the terms screen is not current or not resumed, and while its title
		// is still empty, so callers keep polling.
		if (!(current instanceof TermsAndConditionsFragment) || !current.isResumed()) return null;
		String text = ((TextView) current.requireView().findViewById(R.id.tv_terms_title)).getText().toString();
		return text.isEmpty() ? null : text;
	}
}
