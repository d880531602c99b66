/*
 * Reads the shipment data kept in the "SimpleShptScopeID" Koin scope, decides once at creation
 * whether the CityPaq option is disabled and why, and writes the chosen pickup point back into
 * that same data. The CityPaq status is computed in a launched coroutine and published with
 * postValue, so observers receive it asynchronously. pickPoint changes the shared ZalviViaData in
 * place rather than returning a result.
 */
package es.mellania.widget.presentation.shipment.zalvivia.receiverSelector

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import es.mellania.widget.domain.CityPaq
import es.mellania.widget.domain.Feature
import es.mellania.widget.domain.MailBox
import es.mellania.widget.domain.Office
import es.mellania.widget.domain.Profile
import es.mellania.widget.domain.model.ReceiverType
import es.mellania.widget.domain.model.ShipmentUserData
import es.mellania.widget.domain.model.ZalviViaCitypaqStatus
import es.mellania.widget.domain.model.ZalviViaReceiver
import es.mellania.widget.domain.model.ZalviViaData
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import org.koin.core.KoinComponent

class SimpleShptReceiverSelectorViewModel(
    simpleShptCoordinator: ZalviViaCoordinator,
    simpleShptDialogCoordinator: ReviewMeasuresCoordinator,
    shipmentCoordinator: ShipmentCoordinator,
    appCoordinator: AppNavigationCoordinator,
    adobeAnalyticsManager: AnalyticsTracker,
    edit: Boolean
) : SimpleShptBaseViewModel(
    simpleShptCoordinator,
    simpleShptDialogCoordinator,
    shipmentCoordinator,
    appCoordinator,
    adobeAnalyticsManager
), KoinComponent {

    val edit = edit
    /**
     * Null when the scope is not open; then init posts NORMAL and pickPoint returns without doing
     * anything.
     */
    val data: ZalviViaData? = getKoin().getScopeOrNull("SimpleShptScopeID")?.get<ZalviViaData>()
    val _citypaqDisabled: MutableLiveData<ZalviViaCitypaqStatus> = MutableLiveData()

    init {
        scope.launch {
            val status = ZalviViaCitypaqStatus.NORMAL
            val extrasSelected = data?.shipmentExtras?.isNotEmpty()
            // A null here (no data or no measurements) counts as compatible, because only an
            // explicit false yields EXCEEDED_MEASURES.
            val compatible = data?.measurements?.isCompatibleWithCitypaqMaxSize()
            // Exceeded measures takes precedence over selected extras.
            _citypaqDisabled.postValue(if (compatible == false) ZalviViaCitypaqStatus.EXCEEDED_MEASURES else if (extrasSelected == true) ZalviViaCitypaqStatus.EXTRAS_SELECTED else status)
        }

        currentPercent.value = if (edit) -1 else 65
    }

    /**
     * The office or CityPaq the map search handed back becomes where the parcel goes, with its
     * postal code for the rates.
     */
    fun pickPoint(feature: Feature, citypaq: Boolean) {
        val shipment = data ?: return
        // A missing receiver or user data is created and attached first, so the address is stored
        // on the shipment even on the first pick.
        val receiver = shipment.receiver ?: ZalviViaReceiver().also { shipment.receiver = it }
        val userData = receiver.data ?: ShipmentUserData().also { receiver.data = it }
        // The type follows only the citypaq flag, so a MailBox feature picked with citypaq false
        // is recorded as OFFICE.
        receiver.type = if (citypaq) ReceiverType.CITYPAQ else ReceiverType.OFFICE
        // Any other Feature subtype gives an empty city and province, while its address and postal
        // code are still copied.
        val (city, province) = when (feature) {
            is Office -> feature.cityName to feature.provinceName
            is CityPaq -> feature.cityName to feature.provinceName
            is MailBox -> feature.cityName to feature.provinceName
            else -> "" to ""
        }
        userData.directionData = Profile.Address(
            address = feature.address, city = city, province = province, postalCode = feature.postalCode
        )
        trackEvent(if (citypaq) "envio sencillo entrega citypaq" else "envio sencillo entrega oficina")
    }

}
