/*
 * Koin definition for SimpleShptReceiverViewModel that reads one Boolean from the definition
 * parameters and resolves six dependencies from the scope.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReviewMeasuresCoordinator
import app.navigation.coordinator.ShipmentCoordinator
import app.navigation.coordinator.ZalviViaCoordinator
import app.shipment.zalvivia.receiver.SimpleShptReceiverViewModel
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition120 :
    Function2<Scope, DefinitionParameters, SimpleShptReceiverViewModel> {
    /**
     * A missing or non-Boolean first parameter makes this call fail.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): SimpleShptReceiverViewModel {
        // first definition parameter
        val payOnDelivery = params.component1<Boolean>()
        // Arguments are passed by position, so their order must follow the constructor. The
        // Boolean sits sixth, between AnalyticsTracker and DialogCoordinator. Reordering the
        // constructor's parameters means reordering this list.
        return SimpleShptReceiverViewModel(
            scope.get<ZalviViaCoordinator>(),
            scope.get<ReviewMeasuresCoordinator>(),
            scope.get<ShipmentCoordinator>(),
            scope.get<AppNavigationCoordinator>(),
            scope.get<AnalyticsTracker>(),
            payOnDelivery,
            scope.get<DialogCoordinator>(),
        )
    }
}
