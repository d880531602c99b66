/*
 * Builds SimpleShptPaymentViewModel by resolving its seven named constructor arguments from the
 * Koin scope, ignoring the caller's parameters.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.shipment.zalvivia.payment.SimpleShptPaymentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SimpleShptPaymentViewModelDefinition : Function2<Scope, DefinitionParameters, SimpleShptPaymentViewModel> {
    /**
     * Named arguments decouple this list from constructor order; each scope.get() is typed by its
     * parameter, not by its name.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters) = SimpleShptPaymentViewModel(
        confirmPayment = scope.get(),
        ixlelioDialogController = scope.get(),
        zalviViaCoordinator = scope.get(),
        reviewMeasuresCoordinator = scope.get(),
        shipmentCoordinator = scope.get(),
        navigateCoordinator = scope.get(),
        analyticsTracker = scope.get()
    )
}
