package es.mellania.widget.presentation.di

import app.navigation.coordinator.ErrorSnackbarCoordinator
import kotlin.jvm.functions.Function2
import m.a.a.b.navigation.NavigatorLifecycleHolder
import g0.a.c.i.a
import org.koin.core.scope.Scope
import library.ui.android.core.lifecycle.LifecycleProvider

/**
 * The NavigatorLifecycleHolder is built here rather than resolved, so each coordinator gets its
 * own holder around the scope's LifecycleProvider.
 */
internal object ErrorSnackbarCoordinatorFactory : Function2<Scope, a, ErrorSnackbarCoordinator> {
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): ErrorSnackbarCoordinator = ErrorSnackbarCoordinator(NavigatorLifecycleHolder(_this_.get<LifecycleProvider>()))
}
