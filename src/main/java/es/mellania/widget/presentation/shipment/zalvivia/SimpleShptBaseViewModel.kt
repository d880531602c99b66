package es.mellania.widget.presentation.shipment.zalvivia

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import m.a.a.b.dialog.GenericDialogModel
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.zalvivia.SimpleShptScope
import com.quadevio.android.core.data.map.model.LatLng
import es.mellania.widget.R
import es.mellania.widget.domain.model.ZalviViaData
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.modals.GenericDialog
import es.mellania.widget.presentation.search.SearchMode
import es.mellania.widget.presentation.search.SearchModel
import org.koin.core.KoinComponent

abstract class SimpleShptBaseViewModel(
    val simpleShptCoordinator: ZalviViaCoordinator,
    val simpleShptDialogCoordinator: ReviewMeasuresCoordinator,
    val shipmentCoordinator: ShipmentCoordinator,
    val appCoordinator: AppNavigationCoordinator,
    val adobeAnalyticsManager: AnalyticsTracker
) : BaseViewModel(), KoinComponent {

    // Leaves the screen: one step back on the host's NavController.
    fun navigateToNavHost() {
        simpleShptCoordinator.simpleShptNavigator.activeFragment?.findNavController()?.navigateUp()
    }

    /*
     * SEARCH SCREEN
     */
    fun openAppointmentSearch(data: ZalviViaData?) {
        adobeAnalyticsManager.addSection("buscador")
        // A fixed 0,0 origin is sent whatever the data holds.
        val coords = LatLng(latitude = 0.0, longitude = 0.0)
        // A single-digit id is padded with a leading zero
        val zipCode = data?.sender?.deliveryAddress?.id?.let {
            // For example, an id of "5" becomes "05" and longer ids pass unchanged. A null id
            // stays null, and the fallback below is null too.
            if (it.length == 1) "0${data.sender?.deliveryAddress?.id}" else it
        }
        // The appointment search clears the stack down to the home, while the point searches do not.
        appCoordinator.goToSearch(
            true,
            SearchModel(
                coords,
                data?.sender?.deliveryAddress?.description,
                searchMode = SearchMode.APPOINTMENT,
                provinceCode = zipCode ?: data?.sender?.deliveryAddress?.id
            )
        )
    }

    /**
     * The map search of CityPaqs: for the sender (the pick comes back through the receiver's deep
     * link, or to the selector when editing) or for the receiver (the pick comes back to the
     * selector).
     */
    fun openCityPaqSearch(edit: Boolean, isReceiverSimpleShpt: Boolean = false) {
        adobeAnalyticsManager.addSection("buscador")
        val coords = LatLng(latitude = 0.0, longitude = 0.0)
        appCoordinator.goToSearch(
            false,
            SearchModel(
                coords,
                isEditSimpleShpt = edit,
                isReceiverSimpleShpt = isReceiverSimpleShpt,
                isCitypaqSimpleShpt = isReceiverSimpleShpt,
                searchMode = SearchMode.CITYPAQ
            )
        )
    }

    /**
     * The map search of offices for the receiver: the pick comes back through the extras' deep
     * link, or to the selector when editing.
     */
    fun openOfficeSearch(edit: Boolean) {
        adobeAnalyticsManager.addSection("buscador")
        appCoordinator.goToSearch(
            false,
            SearchModel(
                LatLng(latitude = 0.0, longitude = 0.0),
                isEditSimpleShpt = edit,
                isReceiverSimpleShpt = true,
                searchMode = SearchMode.OFFICE
            )
        )
    }

    /*
    * DIALOG
     */
    // modals
    fun showCancelDialog() {
        trackEvent("pop up cancelar proceso")
        // With no active child fragment, nothing is shown, though the event above has already been
        // tracked.
        simpleShptDialogCoordinator.dialogNavigator.activeChildFragment?.also { fragment ->
            GenericDialog.newInstance(
                GenericDialogModel(
                    title = fragment.getString(R.string.cancel_progress),
                    description = fragment.getString(
                        R.string.sure_to_eliminate_proccess
                    ),
                    acceptText = fragment.getString(R.string.yes),
                    cancelText = fragment.getString(R.string.no),
                    cancelable = false
                ),
                {
                    // Only the first callback acts. The dialog is built non-cancelable, so it
                    // closes through one of its two buttons. The shipment being prepared ends.
                    SimpleShptScope.end()
                    shipmentCoordinator.goToShipment()
                },
                {}
            ).show(fragment.childFragmentManager, null)
        }
    }

    /**
     * This starts with no value, so observers receive nothing until a subclass sets it.
     */
    protected val _currentPercent = MutableLiveData<Int>()

    /** The share of the flow done at this step, or -1 while editing from the summary. */
    val currentPercent: MutableLiveData<Int>
        get() = _currentPercent
}
