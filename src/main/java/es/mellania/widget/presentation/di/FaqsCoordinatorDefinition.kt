package es.mellania.widget.presentation.di

import m.a.a.b.navigation.NavigatorLifecycleObserver
import app.navigation.coordinator.FaqsCoordinator
import lib.core.android.base.network.ConnectivityMonitor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each resolution creates its own NavigatorLifecycleObserver; only ConnectivityMonitor is taken
 * from the scope.
 */
val FaqsCoordinatorDefinition: (Scope, DefinitionParameters) -> FaqsCoordinator = { scope, _ -> FaqsCoordinator(NavigatorLifecycleObserver(scope.get<ConnectivityMonitor>())) }
