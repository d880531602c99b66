/*
 * Koin definition that builds a BranoLorDetailViewModel. Its one dependency comes from the scope,
 * so a BranoLorCoordinator must be registered wherever this definition is resolved, or the get
 * call fails.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.branolor.detail.BranoLorDetailViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import org.koin.core.parameter.DefinitionParameters as a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition123 :
    Function2<Scope, a, BranoLorDetailViewModel> {
    /**
     * Only BranoLorCoordinator is resolved, as the navigator. Params are never read.
     */
    override fun invoke(
        scope: Scope,
        params: a,
    ): BranoLorDetailViewModel =
        BranoLorDetailViewModel(
            navigator = scope.get<BranoLorCoordinator>(),
        )
}
