package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import es.mellania.widget.presentation.shipment.zalvivia.senderSelector.SimpleShptSenderSelectorViewModel
import g0.a.c.i.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition122 :
    Function2<Scope, a, SimpleShptSenderSelectorViewModel> {
    /**
     * Same dependency set as the receiver selector. payOnDelivery is the only value read from
     * params.
     */
    override fun invoke(
        scope: Scope,
        params: a,
    ): SimpleShptSenderSelectorViewModel {
        // first definition parameter
        val payOnDelivery = params.a<Boolean>()
        // The ShipmentCoordinator instance fills dimensionReviewComunWsApi. Lookups run in
        // argument order.
        return SimpleShptSenderSelectorViewModel(
            shipmentInteractor = scope.get<ZalviViaCoordinator>(),
            measuresInteractor = scope.get<ReviewMeasuresCoordinator>(),
            dimensionReviewComunWsApi = scope.get<ShipmentCoordinator>(),
            navigator = scope.get<AppNavigationCoordinator>(),
            analyticsTracker = scope.get<AnalyticsTracker>(),
            payOnDelivery = payOnDelivery,
        )
    }
}
