package es.mellania.widget.presentation;

import static es.mellania.widget.activities.Robo.waitFor;
import static es.mellania.widget.p2.Fakes.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.EventDispatcher;
import app.common.result.StorageRepository;
import com.quadevio.android.core.data.location.CoreDataLocation;
import com.quadevio.android.core.data.map.model.LatLng;
import es.mellania.widget.R;
import es.mellania.widget.domain.LoginSuccess;
import es.mellania.widget.domain.masterdata.MasterListsKt;
import es.mellania.widget.domain.masterdata.ProvinceItem;
import es.mellania.widget.presentation.home.HomeFragment;
import es.mellania.widget.presentation.modals.ModalsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

/** The main version's start as the launcher starts it (the real Application and its Koin): host, session, splash, walkthrough, connectivity, location. */
@RunWith(RobolectricTestRunner.class)
public class HostStartTest {

	@Before
	public void pointAtTheStubServer() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		ModalsHost.pointAtStubServer();
	}

	/** The first run goes from the splash to the walkthrough, above the bottom bar. */
	@Test
	public void theFirstRunShowsTheWalkthroughAboveTheBottomBar() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		waitFor(() -> activity.findViewById(R.id.vp_walkthrough) != null);

		assertTexts(activity.findViewById(R.id.customNavBar_main), "Inicio", "Envíos", "Perfil");
		TextView skip = activity.findViewById(R.id.tv_skip_walkthrough);
		assertEquals("Saltar", skip.getText().toString());
		ViewPager2 pager = activity.findViewById(R.id.vp_walkthrough);
		waitFor(() -> text(pager, R.id.tv_title_walkthrough) != null);
		assertEquals("Sigue tus envíos", text(pager, R.id.tv_title_walkthrough));
		assertEquals(3, pager.getAdapter().getItemCount());

		pager.setCurrentItem(2, false);
		waitFor(() -> "Finalizar".contentEquals(skip.getText()));
		assertEquals("true", value(get(StorageRepository.class).readString("walkthrough")));
	}

	/** A stored user whose session brings no profile is logged out and forgotten. */
	@Test
	public void aSessionWithoutProfileLogsTheUserOut() {
		get(StorageRepository.class).saveValue("userId", "U9");
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		waitFor(() -> "".equals(value(get(StorageRepository.class).readString("userId"))));

		AuthViewModel auth = new ViewModelProvider(activity).get(AuthViewModel.class);
		assertEquals(AuthenticationState.UNAUTHENTICATED, auth.getItemList().getValue().getState());
		assertEquals(null, activity.getSessionRepository().getLoginSuccess());
	}

	/** A start without a user takes the default master data, whose lists the selectors offer. */
	@Test
	public void aStartWithoutUserTakesTheMasterData() {
		BaseActivity activity = ModalsHost.laterRun();
		waitFor(() -> activity.getSessionRepository().getMasterConfig() != null);
		assertTrue(MasterListsKt.getMasterData(activity.getSessionRepository().getMasterConfig()).getMsg().getProvinces()
				.contains(new ProvinceItem("50", "Zaragoza")));
	}

	/** A known user's session follows his choice on commercial push, his profile is decrypted with his private key, and the home offers him no sign-in. */
	@Test
	public void aKnownUsersSessionAppliesHisPushChoice() {
		get(StorageRepository.class).saveValue("userId", "U2");
		EventDispatcher push = get(EventDispatcher.class);
		assertTrue(push.isNotificationsEnabled(1002));
		BaseActivity activity = ModalsHost.laterRun();
		waitFor(() -> !push.isNotificationsEnabled(1002));

		assertEquals("K-U2", activity.getSessionRepository().getMasterConfig().getSessionData().getProfile().getKeyId());
		assertEquals("U2", value(get(StorageRepository.class).readString("userId")));
		waitFor(() -> activity.getDecryptUserViewModel().getSuccessLiveData().getValue() != null);
		LoginSuccess.SessionData.Profile profile = activity.getDecryptUserViewModel().getSuccessLiveData().getValue().getSessionData().getProfile();
		assertEquals("luis.perez", profile.getUsername());
		assertEquals("Luis", profile.getUserData().getName());
		// the decrypted profile is the session's, as after a sign-in
		waitFor(() -> "Luis".equals(activity.getSessionRepository().getLoginSuccess().getSessionData().getProfile().getUserData().getName()));
		waitFor(() -> home(activity) != null && home(activity).requireView().findViewById(R.id.btn_home_login).getVisibility() == View.GONE);
	}

	/** Once every network is lost (after the handler's grace time), the host shows the no-connection snackbar. */
	@Test
	public void anOfflineDeviceGetsTheNoConnectionSnackbar() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ShadowConnectivityManager connectivity = shadowOf(activity.getSystemService(ConnectivityManager.class));
		waitFor(() -> !connectivity.getNetworkCallbacks().isEmpty());
		for (ConnectivityManager.NetworkCallback callback : connectivity.getNetworkCallbacks()) callback.onLost(ShadowNetwork.newInstance(1));
		View decor = activity.getWindow().getDecorView();
		waitFor(() -> ModalsHost.find(decor, "No hay conexión a internet") != null);
		assertNotNull(ModalsHost.find(decor, "No hay conexión a internet"));
	}

	/** With the permission granted, the home asks for the last known location and fills its cards around it. */
	@Test
	public void theLastKnownLocationFillsTheHomeCards() {
		ModalsHost.locatedAt(40.4195, -3.7045);
		CoreDataLocation location = get(CoreDataLocation.class);

		BaseActivity activity = ModalsHost.laterRun();
		waitFor(() -> home(activity) != null && home(activity).homeViewModel().getFeatures().getValue() != null);
		assertEquals(new LatLng(40.4195, -3.7045), home(activity).getLastLocation());
		assertEquals("2800101", home(activity).homeViewModel().getFeatures().getValue().get(0).getId());
		assertEquals(CoreDataLocation.Priority.PRIORITY_BALANCED_POWER_ACCURACY, location.getPriority());
	}

	private static HomeFragment home(BaseActivity activity) {
		Fragment current = ModalsHost.current(activity);
		return current instanceof HomeFragment && current.getView() != null ? (HomeFragment) current : null;
	}

	private static String text(View root, int id) {
		View view = root.findViewById(id);
		return view instanceof TextView ? ((TextView) view).getText().toString() : null;
	}

	private static void assertTexts(View root, String... texts) {
		for (String text : texts) assertNotNull(text, ModalsHost.find(root, text));
	}
}
