package es.mellania.widget.presentation.shipment.zalvivia.senderSelector

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import c0.x.t.a.o.m.z0.a_2
import es.mellania.widget.domain.model.ZalviViaCitypaqStatus
import es.mellania.widget.domain.model.ZalviViaData
import es.mellania.widget.presentation.shipment.zalvivia.SimpleShptBaseViewModel
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import v.r.a0_2

/**
 * The edit flag, fixed at construction, picks the progress value posted below and where an office
 * pick navigates next.
 */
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
     * Nullable: when the scope lookup yields nothing, the safe call leaves shipmentData null and
     * the handlers skip storing data.
     */
    internal val shipmentData: ZalviViaData? =
        a_2.h0().d("SimpleShptScopeID")?.c(ZalviViaData::class, null, null)

    internal val citypaqDisabled = a0_2<ZalviViaCitypaqStatus>()

    init {
        scope.launch {
            // Every instance sets COMING_SOON here, regardless of the shipment data.
            citypaqDisabled.m(ZalviViaCitypaqStatus.COMING_SOON)
        }
        // Edit mode posts -1; otherwise 42 is posted.
        currentPercent.l(if (edit) -1 else 42)
    }
}
