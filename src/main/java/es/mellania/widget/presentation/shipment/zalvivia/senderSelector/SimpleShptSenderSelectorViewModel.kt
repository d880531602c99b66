/*
 * Backs the sender-selection step of the shipment flow. It reads the shipment data shared through
 * a Koin scope and publishes the locker status and nearby offices as LiveData. It also sets the
 * progress value when created. The view calls loadOffices with a position and shows the resulting
 * drops. OfficeOptionSelectedHandler then writes the chosen office back into shipmentData and
 * navigates according to edit.
 */
package es.mellania.widget.presentation.shipment.zalvivia.senderSelector

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import androidx.lifecycle.MutableLiveData
import com.quadevio.android.core.data.map.model.LatLng
import es.mellania.widget.domain.location.GetPoiListsUseCase
import location.PoiRequest
import es.mellania.widget.domain.model.ZalviViaCitypaqStatus
import es.mellania.widget.presentation.profile.GenericDrop
import es.mellania.widget.presentation.profile.Province
import app.common.result.Result2
import es.mellania.widget.domain.model.ZalviViaData
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get

internal class SimpleShptSenderSelectorViewModel(
    simpleShptCoordinator: ZalviViaCoordinator,
    simpleShptDialogCoordinator: ReviewMeasuresCoordinator,
    shipmentCoordinator: ShipmentCoordinator,
    appCoordinator: AppNavigationCoordinator,
    adobeAnalyticsManager: AnalyticsTracker,
    internal val edit: Boolean
) : SimpleShptBaseViewModel(
    simpleShptCoordinator, simpleShptDialogCoordinator, shipmentCoordinator, appCoordinator, adobeAnalyticsManager
), KoinComponent {
    /**
     * This is null when the named scope is not open, so every consumer must use safe calls.
     */
    internal val shipmentData: ZalviViaData? =
        getKoin().getScopeOrNull("SimpleShptScopeID")?.get(ZalviViaData::class, null, null)

    internal val citypaqDisabled = MutableLiveData<ZalviViaCitypaqStatus>()

    /** The offices around the user to hand the parcel in at. */
    internal val offices = MutableLiveData<List<GenericDrop>>()

    init {
        // postValue is used because it can be called from any thread the coroutine runs on.
        scope.launch {
            citypaqDisabled.postValue(ZalviViaCitypaqStatus.COMING_SOON)
        }
        currentPercent.value = if (edit) -1 else 42
    }

    /** The offices in service within 20 km of the position, nearest first. */
    internal fun loadOffices(position: LatLng) = scope.launch {
        // The use case is resolved from Koin on each call, and the third argument is the search
        // radius.
        val result = get<GetPoiListsUseCase>().execute(PoiRequest(position.latitude, position.longitude, 20))
        // Any non-success result is turned into an empty list rather than an error, so the view
        // cannot tell a failure from no offices.
        offices.postValue(if (result is Result2.Success) result.value.offices.map { Province(it.id, it.address, false) } else emptyList())
    }
}
