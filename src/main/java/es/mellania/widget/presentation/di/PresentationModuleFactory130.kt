/*
 * Builds a BranoLorViewModel2 for Koin with a single constructor argument taken from the scope.
 */
package es.mellania.widget.presentation.di

import branolor.showcard.BranoLorViewModel2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs only the presentation-layer BranoLorCoordinator, not BranoLorCoordinator2. The
 * definition parameters are ignored.
 */
object PresentationModuleFactory130 : (Scope, DefinitionParameters) -> BranoLorViewModel2 {
    override fun invoke(scope: Scope, it: DefinitionParameters): BranoLorViewModel2 {
        // The coordinator is named by its full package path and resolved with no qualifier, so the
        // default definition of that exact type is used.
        return BranoLorViewModel2(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator::class.java), null, null)
        )
    }
}
