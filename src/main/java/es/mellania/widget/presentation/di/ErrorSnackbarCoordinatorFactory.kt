package es.mellania.widget.presentation.di

import app.navigation.coordinator.ErrorSnackbarCoordinator
import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.NavigatorLifecycleHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle

/**
 * The NavigatorLifecycleHolder is built here rather than resolved, so each coordinator gets its
 * own holder around the scope's NavigatorLifecycle.
 */
internal object ErrorSnackbarCoordinatorFactory : Function2<Scope, DefinitionParameters, ErrorSnackbarCoordinator> {
    override fun invoke(
        _this_: Scope,
        _parameters_: DefinitionParameters
    ): ErrorSnackbarCoordinator = ErrorSnackbarCoordinator(NavigatorLifecycleHolder(_this_.get<NavigatorLifecycle>()))
}
