package es.mellania.widget.presentation.search;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import es.mellania.widget.R;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.modals.ModalsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
	private FragmentActivity activity;
	private NavController nav;

	@Before
	public void openSearch() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.laterRun();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
		waitFor(() -> current() instanceof HomeFragment && current().getView() != null);
		current().requireView().findViewById(R.id.btn_home_search).performClick();
		waitFor(() -> current() instanceof SearchFragment && current().getView() != null);
	}

	@Test
	public void anAddressListsItsSuggestions() {
		type("arenal");
		RecyclerView list = current().requireView().findViewById(R.id.rv_recent_searches);
		waitFor(() -> list.getChildCount() > 0);
		assertEquals("Calle del Arenal Madrid Madrid", ((TextView) list.getChildAt(0).findViewById(R.id.cellText_recents)).getText().toString().trim());
		online();
		list.getChildAt(0).performClick();
		waitFor(() -> current() instanceof MapSearchFragment && current().getView() != null);
	}

	/** The device tells the screens' network watchers that its network is up, as a device does when they register. */
	private void online() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		ShadowConnectivityManager shadow = shadowOf(connectivity);
		waitFor(() -> !shadow.getNetworkCallbacks().isEmpty());
		for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) callback.onAvailable(connectivity.getActiveNetwork());
		ModalsHost.idle();
	}

	private void type(String text) {
		EditText field = current().requireView().findViewById(R.id.et_search);
		field.setText(text);
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}
}
