/*
 * Builds a DialogCoordinator for Koin by resolving an AliasDialogNavigator from the calling scope
 * and passing it as the coordinator's only constructor argument.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.navigation.AliasDialogNavigator
import app.navigation.coordinator.DialogCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DialogCoordinatorDefinition : Function2<Scope, DefinitionParameters, DialogCoordinator> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DialogCoordinator {
        return DialogCoordinator(
            scope.get(AliasDialogNavigator::class)

        )
    }
}
