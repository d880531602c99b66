package es.mellania.widget.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewpager2.widget.ViewPager2
import es.mellania.widget.R
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.presentation.home.adapter.BannerAdapter

class HomeFragment : Fragment() {
    private val viewModel by lazy(HomeViewModelProvider(this, null, null))

    val screenName = "home"

    fun homeViewModel(): HomeViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val padding = resources.getDimensionPixelSize(R.dimen.home_pager_padding)
        val pageMargin = resources.getDimensionPixelSize(R.dimen.home_pager_margin)
        val bannerPager = view.findViewById<ViewPager2>(R.id.vp_home_banners)
        val bannerAdapter = BannerAdapter(BannerEventHandler(bannerPager, this, padding, pageMargin))
        bannerPager.adapter = bannerAdapter
        viewModel.banners.observe(viewLifecycleOwner) { bannerAdapter.submitList(it) }
        view.findViewById<View>(R.id.btn_home_login).setOnClickListener {
            findNavController().navigate(R.id.action_to_login, bundleOf("modal" to true), navOptions(GoToLoginNavBuilder))
        }
        view.setOnLongClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_easterEgg)
            true
        }
        viewModel.requestBannerAds(false)
    }

    fun goToAppointment(appointment: AppointmentData) {
        findNavController().navigate(R.id.action_to_appointment, bundleOf("appointment" to appointment, "editAppointmentDate" to false))
    }
}
