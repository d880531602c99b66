/*
 * Builds the home screen: two pagers fed by the view model's LiveData, login and search buttons, a
 * long press that opens a hidden screen, and feature cards driven by location. A known position
 * goes through showFeaturesAround, which stores it and asks the view model for the features that
 * the feature pager observes. onCreate runs once per fragment and hands the view model the device
 * id before asking for the start-up message. onViewCreated wires the views again each time they
 * are recreated.
 */
package es.mellania.widget.presentation.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import cards.adapter.FeatureCardAdapter
import com.quadevio.android.core.data.map.model.LatLng
import es.mellania.widget.R
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.presentation.home.adapter.BannerAdapter
import es.mellania.widget.presentation.modals.rating.RatingManager
import es.mellania.widget.presentation.search.MapInitViewState
import es.mellania.widget.presentation.search.SearchModel
import es.mellania.widget.presentation.AuthViewModel
import es.mellania.widget.presentation.AuthenticationState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeFragment : Fragment() {
    /**
     * Created on first access, which is the deviceId assignment in onCreate.
     */
    private val viewModel by lazy(HomeViewModelProvider(this, null, null))
    private val locationViewModel by lazy(LocationProviderViewModelProvider(this, null, null))

    private val analyticsTracker: AnalyticsTracker by inject()
    /**
     * Shared with the other fragments of the same activity, so the login state seen here is the
     * activity-wide one.
     */
    private val authViewModel: AuthViewModel by sharedViewModel()

    val screenName = "home"

    lateinit var initViewState: MapInitViewState

    /**
     * Set only by showFeaturesAround; the search button checks isInitialized before reading it.
     */
    lateinit var lastLocation: LatLng

    fun analytics() = analyticsTracker

    fun homeViewModel(): HomeViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val padding = resources.getDimensionPixelSize(R.dimen.home_pager_padding)
        val pageMargin = resources.getDimensionPixelSize(R.dimen.home_pager_margin)
        val bannerPager = view.findViewById<ViewPager2>(R.id.vp_home_banners)
        val bannerAdapter = BannerAdapter(BannerEventHandler(bannerPager, this, padding, pageMargin))
        bannerPager.adapter = bannerAdapter
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // a recreated view does not add duplicates.
        viewModel.banners.observe(viewLifecycleOwner) { bannerAdapter.submitList(it) }
        val featurePager = view.findViewById<ViewPager2>(R.id.vp_home_features)
        val featureAdapter = FeatureCardAdapter(
            viewLifecycleOwner.lifecycle, viewModel.isFeatureEnabled("show_appointment"),
            InitOfficesLambda1(featurePager, this, padding, pageMargin), InitOfficesLambda2(this, padding, pageMargin)
        )
        featurePager.adapter = featureAdapter
        // The pager gets data before any features arrive; each later emission fills it again.
        featureAdapter.setData(10, null)
        viewModel.features.observe(viewLifecycleOwner) { featureAdapter.setData(20, it) }
        val login = view.findViewById<View>(R.id.btn_home_login)
        login.setOnClickListener {
            viewModel.getNavigationCoordinator().appNavigator.navigateToLogin(true, navOptions(GoToLoginNavBuilder))
        }
        // search: the home's search opens around the last known position
        view.findViewById<View>(R.id.btn_home_search).setOnClickListener {
            // Before any position arrives, the search opens around 0,0.
            val position = if (::lastLocation.isInitialized) lastLocation else LatLng(0.0, 0.0)
            viewModel.getNavigationCoordinator().goToSearch(false, SearchModel(position))
        }
        // A null value also leaves the login button visible; only the authenticated state hides
        // it.
        authViewModel.ItemList.observe(viewLifecycleOwner) { login.isVisible = it?.state != AuthenticationState.AUTHENTICATED }
        view.setOnLongClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_easterEgg)
            // Returning true consumes the long press.
            true
        }
        viewModel.requestBannerAds(false)
        // The observer is registered before the request so the first position reaches it. Without
        // fine location permission no request is made here, so the feature cards get no position
        // from this screen.
        locationViewModel.locationLivaData.observe(viewLifecycleOwner) { showFeaturesAround(it) }
        if (hasLocationPermissions()) locationViewModel.getLastKnownLocation()
    }

    /** The start-up message and the rating prompt are asked for once, not again when the view comes back. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device id is set on the view model before showInitialMessage is called.
        viewModel.deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        viewModel.showInitialMessage()
        RatingManager.rateTheApp()
    }

    /** The nearest office, CityPaq and mailbox around the given position fill the feature cards. */
    fun showFeaturesAround(position: LatLng) {
        lastLocation = position
        viewModel.requestScreenFeatures(position)
    }

    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /**
     * Only fine location counts; a grant of coarse location alone returns false.
     */
    fun hasLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun showAppointment(appointment: AppointmentData) = goToAppointment(appointment)

    fun goToAppointment(appointment: AppointmentData) {
        // bundleOf accepts only Bundle-compatible values, so it throws if AppointmentData is not
        // one of them; the date-editing flag is passed as false.
        findNavController().navigate(R.id.action_to_appointment, bundleOf("appointment" to appointment, "editAppointmentDate" to false))
    }
}
