package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.shipment.zalvivia.receiver.SimpleShptReceiverViewModel
import g0.a.c.i.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition120 :
    Function2<Scope, a, SimpleShptReceiverViewModel> {
    /**
     * Same wiring as the sender view model except that no SessionStore is resolved. payOnDelivery
     * still comes from params.
     */
    override fun invoke(
        scope: Scope,
        params: a,
    ): SimpleShptReceiverViewModel {
        // first definition parameter
        val payOnDelivery = params.a<Boolean>()
        // The ShipmentCoordinator instance fills dimensionReviewComunWsApi. Each lookup fails if
        // that type has no definition in scope.
        return SimpleShptReceiverViewModel(
            dialogCoordinator = scope.get<DialogCoordinator>(),
            shipmentInteractor = scope.get<ZalviViaCoordinator>(),
            measuresInteractor = scope.get<ReviewMeasuresCoordinator>(),
            dimensionReviewComunWsApi = scope.get<ShipmentCoordinator>(),
            navigator = scope.get<AppNavigationCoordinator>(),
            analyticsTracker = scope.get<AnalyticsTracker>(),
            payOnDelivery = payOnDelivery,
        )
    }
}
