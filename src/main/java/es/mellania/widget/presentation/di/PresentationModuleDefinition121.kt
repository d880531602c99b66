package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import es.mellania.widget.presentation.shipment.zalvivia.receiverSelector.SimpleShptReceiverSelectorViewModel
import g0.a.c.i.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition121 :
    Function2<Scope, a, SimpleShptReceiverSelectorViewModel> {
    /**
     * Unlike the receiver view model, no DialogCoordinator is resolved here. Only payOnDelivery is
     * taken from params.
     */
    override fun invoke(
        scope: Scope,
        params: a,
    ): SimpleShptReceiverSelectorViewModel {
        // first definition parameter
        val payOnDelivery = params.a<Boolean>()
        // The ShipmentCoordinator instance fills dimensionReviewComunWsApi. Lookups run in
        // argument order.
        return SimpleShptReceiverSelectorViewModel(
            shipmentInteractor = scope.get<ZalviViaCoordinator>(),
            measuresInteractor = scope.get<ReviewMeasuresCoordinator>(),
            dimensionReviewComunWsApi = scope.get<ShipmentCoordinator>(),
            navigator = scope.get<AppNavigationCoordinator>(),
            analyticsTracker = scope.get<AnalyticsTracker>(),
            payOnDelivery = payOnDelivery,
        )
    }
}
