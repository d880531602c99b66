/*
 * Handles clicks on the home screen's banner carousel, and is invoked with the clicked banner's
 * state and the event sent by the adapter. It first finds the banner's index in the pager
 * adapter's current list, then branches on the banner's subtype. Ad banners open a link or the
 * internal app, appointment banners open the appointment or a map, and BelneRo banners open or
 * fetch a detail. Every context, view and view-model access goes through the held fragment, so
 * requireContext and requireView throw unless that fragment is attached. Other banner subtypes are
 * ignored.
 */
package es.mellania.widget.presentation.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.home.message.BannerState
import app.common.core.ui.normalize
import app.navigation.views.CorreosSnackbar as CustomSnackbar
import es.mellania.widget.R
import es.mellania.widget.domain.Office
import es.mellania.widget.domain.model.appointment.AppointmentData
import es.mellania.widget.domain.model.belnero.BelneRo
import es.mellania.widget.presentation.home.adapter.BannerAdapter
import util.analytics.tracking.events.trackEvent

class BannerEventHandler (val pager: ViewPager2, val homeFragment: HomeFragment, val padding: Int, val pageMarginView: Int) : Function2<BannerState, BannerAdapter.BannerEvent, Unit>
{
    override fun invoke(bannerState: BannerState, event: BannerAdapter.BannerEvent)
    {
        if (bannerState is BannerState.AdBanner)
        {
            // The pager's adapter must be a BannerAdapter, or the cast throws ClassCastException.
            // If the state is no longer in the current list, indexOf gives -1, which matches no
            // branch below and is passed to trackBannerClick as -1.
            val position = (pager.getAdapter() as BannerAdapter).currentList.indexOf(bannerState)
            // Only the first three banner positions report their own analytics event
            when (position)
            {
                0 -> trackEvent("94e8e4f4cbb930d1ed135cd7fc6293d3", homeFragment.requireContext())
                1 -> trackEvent("1f5122a0d8ebaf2979ba3606822bc610", homeFragment.requireContext())
                2 -> trackEvent("fa2abccff0a533063950bb907c060f38", homeFragment.requireContext())
            }

            try
            {
                // Every ad identifier except this one value is opened as an external link through
                // an ACTION_VIEW intent on clickActionUrl, and that one value is handed to the
                // view model instead.
                if ((bannerState as BannerState.AdBanner).adIdentifier != "DIFICILESDEVER_APP")
                {
                    val anchor = Uri.parse(bannerState.clickActionUrl)
                    homeFragment.startActivity(Intent("android.intent.action.VIEW", anchor))
                }
                else { homeFragment.homeViewModel().openInternalApp() }
            }
            catch (e: ActivityNotFoundException)
            {
                // Reached when no installed app can handle the link's URI, so an error snackbar is
                // shown on the home root layout instead of crashing.
                val snackbar = CustomSnackbar
                    .make(homeFragment.requireView().findViewById(R.id.root_home) as ConstraintLayout, 4000)
                val context = snackbar.getContext()
                snackbar.withText(context.getString(R.string.shipment_locator_modify_error))
                snackbar.withCardColor(ContextCompat.getColor(context, R.color.color_error))
                snackbar.withImage(ContextCompat.getDrawable(context, R.drawable.ic_notif_wrong)).show()
            }

            // This runs after the try/catch, so the click is recorded whether or not the link
            // could be opened.
            homeFragment.homeViewModel().trackBannerClick(position, bannerState.adIdentifier)
        }
        else if (bannerState is BannerState.AppointmentBanner)
        {
            val position = (pager.getAdapter() as BannerAdapter).currentList.indexOf(bannerState)
            homeFragment.homeViewModel().trackBannerClick(position, "cita previa")
            // Only ordinals 1 and 2 act here, and any other event on an appointment banner is only
            // tracked.
            when (event.ordinal)
            {
                1 ->
                {
                    // The office takes the banner's id and coordinates, and its address is the
                    // normalized address plus "," plus the city, e.g. city "Madrid" gives
                    // "<normalized address>,Madrid". The other arguments are fixed values, and
                    // parseDouble throws NumberFormatException if a stored coordinate is not
                    // numeric.
                    val office = Office(
                        (bannerState as BannerState.AppointmentBanner).officeId, 0, normalize(bannerState.appointmentAddress)
                            .toString() + "," + bannerState.appointmentCityName,
                        java.lang.Double.parseDouble(bannerState.appointmentLatitude),
                        java.lang.Double.parseDouble(bannerState.appointmentLongitude),
                        "distance", "distance normalize", true, null, "postal code",
                        0, "temporary closed description", "", ""
                    )
                    homeFragment.goToAppointment(AppointmentData(bannerState.appointmentId, office, bannerState.appointmentCode))
                }
                2 ->
                {
                    // A detached fragment has no context, so nothing happens then.
                    val map = homeFragment.getContext() ?: return
                    val latitude = java.lang.Double.parseDouble((bannerState as BannerState.AppointmentBanner).appointmentLatitude)
                    val longitude = java.lang.Double.parseDouble(bannerState.appointmentLongitude)
                    // For example, latitude 40.4 and longitude -3.7 give
                    // "geo:40.4,-3.7?q=40.4,-3.7", which uses the same point as both the map
                    // location and the query.
                    val anchor = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
                    val mapIntent = Intent("android.intent.action.VIEW", anchor)

                    // Checking resolveActivity first means the intent is started only when some
                    // app handles geo URIs, and otherwise a long toast reports the error.
                    if (mapIntent.resolveActivity(map.getPackageManager()) != null)
                    {
                        ContextCompat.startActivity(map, mapIntent, null)
                        return
                    }
                    else
                    {
                        Toast.makeText(map, map.getString(R.string.open_maps_error), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        else if (bannerState is BannerState.BelneRoBanner)
        {
            val position = (pager.getAdapter() as BannerAdapter).currentList.indexOf(bannerState)
            homeFragment.homeViewModel().trackBannerClick(position, "belnero")
            // Logged for every BelneRo event, before the ordinal is checked.
            homeFragment.homeViewModel().logTag("belnero_home")

            // Only ordinals 3 and 4 act, and other BelneRo events are only tracked and logged.
            when (event.ordinal)
            {
                3 ->
                {
                    val belneRoBanner = bannerState as BannerState.BelneRoBanner
                    val viewModel = homeFragment.homeViewModel()
                    // The BelneRo is rebuilt from the banner's fields with two null slots and is
                    // passed to the navigation coordinator together with false.
                    viewModel.getNavigationCoordinator().goToBelneroDetail(
                        BelneRo(
                            belneRoBanner.alias, belneRoBanner.code, belneRoBanner.label, belneRoBanner.isInsured,
                            (belneRoBanner.highlighted), belneRoBanner.lastDeliveryState, null,
                            (belneRoBanner.isCollectable), belneRoBanner.belneRoType, null
                        ), false
                    )
                }
                4 ->
                {
                    val belneRoBanner = bannerState as BannerState.BelneRoBanner
                    val viewModel = homeFragment.homeViewModel()
                    // Only the code is passed, and any result is handled inside the view model.
                    viewModel.getBelneRoDetail(belneRoBanner.code)
                }
            }
        }
    }
}
