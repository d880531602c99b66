package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

/**
 * Builds a BranoLorCoordinator with no dependencies. Scope and parameters are ignored, so every
 * call returns a new instance.
 */
internal object BranoLorCoordinatorFactory : Function2<Scope, a, BranoLorCoordinator> {
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): BranoLorCoordinator = BranoLorCoordinator()
}
