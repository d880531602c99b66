/*
 * Supplies Koin with a PrefixViewModel whose only dependencies are two coordinators from the
 * scope; definition parameters are not read.
 */
package es.mellania.widget.presentation.di

import branolor.prefix.PrefixViewModel
import app.navigation.coordinator.BranoLorCoordinator2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes both coordinators, the presentation BranoLorCoordinator first and BranoLorCoordinator2
 * second. Their order must match the constructor.
 */
object PresentationModuleFactory132 : (Scope, DefinitionParameters) -> PrefixViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): PrefixViewModel {
        // Both lookups pass null qualifier and parameters, so each resolves the unqualified
        // default definition, and a missing one stops construction.
        return PrefixViewModel(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BranoLorCoordinator2::class.java), null, null)
        )
    }
}
