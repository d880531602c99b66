/*
 * Koin definition for SimpleShptSenderSelectorViewModel, wired the same way as the receiver
 * selector: one Boolean from the definition parameters, plus four coordinators and the analytics
 * tracker from the scope.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import es.mellania.widget.presentation.shipment.zalvivia.senderSelector.SimpleShptSenderSelectorViewModel
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition122 :
    Function2<Scope, DefinitionParameters, SimpleShptSenderSelectorViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): SimpleShptSenderSelectorViewModel {
        // first definition parameter
        val payOnDelivery = params.component1<Boolean>()
        // The first parameter, held as payOnDelivery, reaches the view model as edit. Callers must
        // pass a Boolean there or the read above fails. ZalviViaCoordinator fills
        // simpleShptCoordinator.
        return SimpleShptSenderSelectorViewModel(
            simpleShptCoordinator = scope.get<ZalviViaCoordinator>(),
            simpleShptDialogCoordinator = scope.get<ReviewMeasuresCoordinator>(),
            shipmentCoordinator = scope.get<ShipmentCoordinator>(),
            appCoordinator = scope.get<AppNavigationCoordinator>(),
            adobeAnalyticsManager = scope.get<AnalyticsTracker>(),
            edit = payOnDelivery,
        )
    }
}
