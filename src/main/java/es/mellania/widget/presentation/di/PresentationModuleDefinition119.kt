/*
 * Koin definition that builds a ShipmentSenderViewModel from one Boolean in the caller's
 * definition parameters and seven collaborators resolved from the scope, all passed by name.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.masterdata.data.SessionStore
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.shipment.sender.ShipmentSenderViewModel
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition119 :
    Function2<Scope, DefinitionParameters, ShipmentSenderViewModel> {
    /**
     * Callers must pass a Boolean as the first parameter, or reading it fails.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): ShipmentSenderViewModel {
        // first definition parameter
        val payOnDelivery = params.component1<Boolean>()
        // Each get fails if its type is not registered. ZalviViaCoordinator fills
        // shipmentInteractor, ReviewMeasuresCoordinator fills measuresInteractor and
        // ShipmentCoordinator fills dimensionReviewComunWsApi.
        return ShipmentSenderViewModel(
            sessionStore = scope.get<SessionStore>(),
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
