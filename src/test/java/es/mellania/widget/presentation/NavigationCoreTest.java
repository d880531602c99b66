/*
 * Checks two parts of the app's navigation under Robolectric. The first test registers one
 * NavigatorLifecycle with the application's activity callbacks and with ModalsHost, builds a
 * NavController over a small hand-made graph, and drives an AppNavigationCoordinator before and
 * after the activity comes to the front. The second test shows a GenericDialog built from a model.
 * It checks which views the dialog hides, how its buttons are ordered, and that accepting runs the
 * callback and dismisses it.
 */
package es.mellania.widget.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.coordinator.AppNavigationCoordinator;
import es.mellania.widget.R;
import es.mellania.widget.presentation.modals.GenericDialog;
import es.mellania.widget.presentation.modals.ModalsHost;
import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle;
import es.mellania.widget.presentation.navigation.base.PendingNavigator;

import kotlin.Unit;
import m.a.a.b.dialog.GenericDialogModel;
import m.a.a.b.navigation.LoginNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's navigation core: routes wait for the foreground; the generic dialog follows its model. */
@RunWith(RobolectricTestRunner.class)
public class NavigationCoreTest {
	/**
	 * Destination ids for the hand-built graph. These small constants stay apart from the
	 * generated R.id values, so each assert can tell the destinations apart.
	 */
	private static final int LOCATOR = 1;
	private static final int PROFILE = 2;

	@Test
	public void routesAskedForInTheBackgroundRunOnceTheHostIsInFront() {
		// The same NavigatorLifecycle instance is registered for the application's activity
		// callbacks and given to ModalsHost and to the PendingNavigator, so all three share it.
		NavigatorLifecycle lifecycle = new NavigatorLifecycle();
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(lifecycle);
		ModalsHost.override(NavigatorLifecycle.class, lifecycle);
		ModalsHost.override(PendingNavigator.class, new PendingNavigator(lifecycle));
		// The activity is only created, not started, so the host is still in the background when
		// the routes below are asked for.
		ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).create();
		NavController nav = navHost(screen.get());
		AppNavigationCoordinator coordinator = new AppNavigationCoordinator(new LoginNavigator());

		// This route is asked for while the activity is only created, so the current destination
		// stays on the splash start destination.
		coordinator.goToShipmentLocator("PK1");
		boolean[] ran = {false};
		// This block is queued with false, and the foreground step below expects it still not to
		// have run.
		coordinator.getAppNavigator().executeNavigation(false, () -> {
			ran[0] = true;
			return Unit.INSTANCE;
		});
		assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());

		// Starting and resuming brings the host to the front. Idling the main looper lets the
		// queued navigation and fragment work finish before the asserts.
		screen.start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LOCATOR, nav.getCurrentDestination().getId());
		// The delayed route still carries its argument: shippingCode reads PK1.
		assertEquals("PK1", nav.getCurrentBackStackEntry().getArguments().getString("shippingCode"));
		assertFalse(ran[0]);

		// With the host now in front, this route applies at once and needs no looper idle.
		coordinator.goToProfile(false);
		assertEquals(PROFILE, nav.getCurrentDestination().getId());
		// getBoolean defaults to true here, so this passes only if the route put modal set to
		// false into the arguments.
		assertFalse(nav.getCurrentBackStackEntry().getArguments().getBoolean("modal", true));
	}

	@Test
	public void theGenericDialogShowsWhatItsModelAsksFor() {
		// The activity is built without setup so the theme can be set first, because Material
		// components inflate only under a MaterialComponents theme.
		ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class);
		screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
		FragmentActivity activity = screen.setup().get();
		boolean[] accepted = {false};
		// Apart from its nulls, the model gives two strings and six flags. The checks below show
		// what this mix yields: not cancellable, five views hidden, and the negative button first
		// in the flow.
		GenericDialog dialog = GenericDialog.Companion.newInstance(
				new GenericDialogModel(null, null, "Actualiza la app", null, "Actualizar", null, true, true, true, false, false, false),
				() -> {
					accepted[0] = true;
					return Unit.INSTANCE;
				}, null);
		// show commits its transaction asynchronously, and idling the main looper attaches the
		// dialog and creates its view.
		dialog.show(activity.getSupportFragmentManager(), "GenericDialog");
		shadowOf(Looper.getMainLooper()).idle();

		View view = dialog.requireView();
		assertFalse(dialog.isCancelable());
		// For this model each of these must be GONE: the image, the animation, the description,
		// the negative button and the close icon.
		for (int id : new int[] {R.id.iv_generic_dialog, R.id.lottie_generic_dialog, R.id.tv_description, R.id.btn_negative, R.id.iv_close}) {
			assertEquals(View.GONE, view.findViewById(id).getVisibility());
		}
		// The Flow keeps btn_negative first among its referenced ids even though that button is
		// hidden.
		assertEquals(R.id.btn_negative, ((Flow) view.findViewById(R.id.flow_buttons)).getReferencedIds()[0]);
		// Accept must both run the callback and dismiss the dialog. The idle lets the dismissal's
		// transaction finish before isAdded is read.
		view.findViewById(R.id.btn_positive).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(accepted[0]);
		assertFalse(dialog.isAdded());
	}

	/**
	 * Puts a NavHostFragment in the activity's content view and gives it a graph of plain Fragment
	 * destinations: the splash start and the two ids above, reached through the two action ids the
	 * coordinator's routes use. commitNow attaches the host synchronously, so its NavController
	 * exists when it is read.
	 */
	private static NavController navHost(FragmentActivity activity) {
		NavHostFragment host = new NavHostFragment();
		activity.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, host)
				.setPrimaryNavigationFragment(host)
				.commitNow();
		NavController nav = host.getNavController();
		NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
		for (int id : new int[] {R.id.splashFragment, LOCATOR, PROFILE}) {
			FragmentNavigator.Destination destination = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
			destination.setId(id);
			destination.setClassName(Fragment.class.getName());
			graph.addDestination(destination);
		}
		// The start destination is what the first test sees before the host comes to the front.
		graph.setStartDestination(R.id.splashFragment);
		graph.putAction(R.id.action_to_shipmentLocatorFragment, new NavAction(LOCATOR));
		graph.putAction(R.id.action_to_profileFragment, new NavAction(PROFILE));
		nav.setGraph(graph);
		return nav;
	}
}
