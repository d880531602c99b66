package es.mellania.widget.presentation.home;

import static es.mellania.widget.activities.Robo.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import app.home.message.BannerState;
import com.quadevio.android.core.data.map.model.LatLng;
import es.mellania.widget.domain.CityPaq;
import es.mellania.widget.domain.Feature;
import es.mellania.widget.domain.MailBox;
import es.mellania.widget.domain.Office;
import es.mellania.widget.R;
import es.mellania.widget.presentation.customviews.MapCardOne;
import es.mellania.widget.presentation.modals.ModalsHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen as the launcher reaches it on a later run (BaseActivity, the splash, the graph), against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	private FragmentActivity activity;
	private NavController nav;

	@Before
	public void openHome() throws java.io.IOException {
		ModalsHost.acceptPendingTerms();
		activity = ModalsHost.atHome();
		nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
	}

	/** The active ads of the banner service, in their order, each showing its image from the server. */
	@Test
	public void theBannersShowTheActiveAdsInOrderWithTheirImages() {
		ViewPager2 pager = home().requireView().findViewById(R.id.vp_home_banners);
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
		List<BannerState> banners = home().homeViewModel().getBanners().getValue();
		assertEquals("PROMO_CITYPAQ", ((BannerState.AdBanner) banners.get(0)).getAdIdentifier());
		assertEquals("PROMO_SELLOS", ((BannerState.AdBanner) banners.get(1)).getAdIdentifier());
		assertTrue(((BannerState.AdBanner) banners.get(0)).getAdImageUrl().endsWith("/banners/5.jpg"));

		RecyclerView list = (RecyclerView) pager.getChildAt(0);
		waitFor(() -> list.getChildCount() > 0
				&& ((ImageView) list.getChildAt(0).findViewById(R.id.view_card_pager)).getDrawable() instanceof BitmapDrawable);
		assertEquals(banners.get(0), bannerAt(pager, list.getChildAt(0)));
	}

	/** Signed out, the home offers sign-in; without the location permission, the card that asks for a position opens the permission dialog with its animation. */
	@Test
	public void withoutPermissionTheLocationCardOpensItsDialog() {
		assertEquals(View.VISIBLE, home().requireView().findViewById(R.id.btn_home_login).getVisibility());
		ViewPager2 cards = home().requireView().findViewById(R.id.vp_home_features);
		waitFor(() -> ((RecyclerView) cards.getChildAt(0)).getChildCount() > 0);
		((RecyclerView) cards.getChildAt(0)).getChildAt(0).performClick();
		waitFor(() -> home().getChildFragmentManager().findFragmentByTag("LocationPermissionsDialog") != null
				&& ((LottieAnimationView) home().getChildFragmentManager().findFragmentByTag("LocationPermissionsDialog").requireView()
						.findViewById(R.id.lottie_generic_dialog)).getComposition() != null);
	}

	/** Without a position a card asks for it; from a position, the nearest office in service, CityPaq and mailbox of the locations service, in that order, then "see more". */
	@Test
	public void theNearestOfficeCityPaqAndMailboxFollowThePosition() {
		ViewPager2 cards = home().requireView().findViewById(R.id.vp_home_features);
		waitFor(() -> ((RecyclerView) cards.getChildAt(0)).getChildCount() > 0);
		assertEquals(home().getString(R.string.home_no_location),
				((TextView) ((RecyclerView) cards.getChildAt(0)).getChildAt(0).findViewById(R.id.tv_feature_card)).getText().toString());

		HomeViewModel viewModel = home().homeViewModel();
		home().showFeaturesAround(new LatLng(40.4195, -3.7045));
		waitFor(() -> viewModel.getFeatures().getValue() != null);
		waitFor(() -> ((RecyclerView) cards.getChildAt(0)).getChildAt(0) instanceof MapCardOne);
		MapCardOne office = (MapCardOne) ((RecyclerView) cards.getChildAt(0)).getChildAt(0);
		assertEquals(home().getString(R.string.map_oficina_cercana), office.tvTitle.getText().toString());
		assertEquals("Calle Del Arenal 9, Madrid, Madrid", office.tvAddress.getText().toString());
		assertEquals("338 m.", office.tvDistance.getText().toString());
		assertEquals(4, cards.getAdapter().getItemCount());
		List<Feature> features = viewModel.getFeatures().getValue();
		assertEquals(3, features.size());
		// Gran Vía 20 (2800404) is nearer but closed for good: the nearest in service is Calle del Arenal.
		assertEquals("2800101", ((Office) features.get(0)).getId());
		assertEquals("CP28001", ((CityPaq) features.get(1)).getId());
		assertTrue(features.get(2) instanceof MailBox);

		viewModel.requestScreenFeatures(new LatLng(41.3880, 2.1720));
		waitFor(() -> "0800101".equals(viewModel.getFeatures().getValue().get(0).getId()));
		assertEquals("CP08001", viewModel.getFeatures().getValue().get(1).getId());
	}

	/** A long press on the home opens the easter egg; each tap shows one more symbol; a long press goes back. */
	@Test
	public void theEasterEggRevealsItsSymbolsTapByTap() {
		home().requireView().performLongClick();
		ModalsHost.idle();
		assertEquals(R.id.easterEgg, nav.getCurrentDestination().getId());
		EasterEgg egg = (EasterEgg) current();
		View root = egg.requireView().findViewById(R.id.v_root);
		int[] symbols = {R.id.tv_cruz, R.id.tv_doblem, R.id.tv_raya, R.id.tv_espiral, R.id.iv_espiral};
		// Blue round: taps 1, 3 and 5 swap the background between blue and black; the yellow round that follows, taps 2 and 4.
		int[] blueRound = {Color.BLUE, Color.BLUE, Color.BLACK, Color.BLACK, Color.BLUE}, yellowRound = {Color.BLUE, Color.BLACK, Color.BLACK, Color.YELLOW, Color.YELLOW};
		for (int i = 0; i < symbols.length; i++) {
			assertEquals(View.INVISIBLE, root.findViewById(symbols[i]).getVisibility());
			root.performClick();
			assertEquals(View.VISIBLE, root.findViewById(symbols[i]).getVisibility());
			assertEquals(blueRound[i], ((ColorDrawable) root.getBackground()).getColor());
		}
		for (int colour : yellowRound) {
			root.performClick();
			assertEquals(colour, ((ColorDrawable) root.getBackground()).getColor());
		}
		root.performLongClick();
		ModalsHost.idle();
		assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
	}

	private HomeFragment home() {
		return (HomeFragment) current();
	}

	private Fragment current() {
		return ModalsHost.current(activity);
	}

	private static BannerState bannerAt(ViewPager2 pager, View item) {
		RecyclerView list = (RecyclerView) pager.getChildAt(0);
		return ((es.mellania.widget.presentation.home.adapter.BannerAdapter) pager.getAdapter()).getCurrentList().get(list.getChildAdapterPosition(item));
	}
}
