/*
 * Creates a SecurityWatcher for Koin whose only dependency is the ReturnCoordinator resolved from
 * the scope. The definition parameters go unused, and a missing ReturnCoordinator definition makes
 * creation fail.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.customs.security.SecurityWatcher
import app.navigation.coordinator.ReturnCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresentationModuleFactory134 : (Scope, DefinitionParameters) -> SecurityWatcher {
    override fun invoke(scope: Scope, it: DefinitionParameters): SecurityWatcher {
        return SecurityWatcher(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReturnCoordinator::class.java), null, null)
        )
    }
}
