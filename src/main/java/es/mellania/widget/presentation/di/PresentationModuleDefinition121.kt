/*
 * Koin definition for SimpleShptReceiverSelectorViewModel. It reads one Boolean from the
 * definition parameters and resolves four coordinators and the analytics tracker from the scope,
 * passing each by name.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import es.mellania.widget.presentation.shipment.zalvivia.receiverSelector.SimpleShptReceiverSelectorViewModel
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition121 :
    Function2<Scope, DefinitionParameters, SimpleShptReceiverSelectorViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): SimpleShptReceiverSelectorViewModel {
        // first definition parameter
        val payOnDelivery = params.component1<Boolean>()
        // The Boolean read as payOnDelivery goes to the edit parameter. ReviewMeasuresCoordinator
        // fills simpleShptDialogCoordinator and AnalyticsTracker fills adobeAnalyticsManager. Each
        // get fails if its type is not registered.
        return SimpleShptReceiverSelectorViewModel(
            simpleShptCoordinator = scope.get<ZalviViaCoordinator>(),
            simpleShptDialogCoordinator = scope.get<ReviewMeasuresCoordinator>(),
            shipmentCoordinator = scope.get<ShipmentCoordinator>(),
            appCoordinator = scope.get<AppNavigationCoordinator>(),
            adobeAnalyticsManager = scope.get<AnalyticsTracker>(),
            edit = payOnDelivery,
        )
    }
}
