/*
 * Looks up the AppNavigationCoordinator in the Koin container of the given ComponentCallbacks on
 * each invoke; the optional qualifier selects among several definitions and the parameter factory
 * supplies their constructor arguments.
 */
package es.mellania.widget.presentation

import android.content.ComponentCallbacks
import app.navigation.coordinator.AppNavigationCoordinator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BaseActivityNavigationCoordinatorProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<AppNavigationCoordinator> {
    override fun invoke(): AppNavigationCoordinator {
        // Repeated calls may return one shared or several fresh coordinators, per the Koin
        // definition.
        return componentCallbacks.getKoin().get<AppNavigationCoordinator>(qualifier, parameters)
    }
}
