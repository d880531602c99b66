package es.mellania.widget.presentation.di

import m.a.a.b.navigation.NavigatorLifecycleObserver
import app.navigation.coordinator.FaqsCoordinator
import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each resolution creates its own NavigatorLifecycleObserver; only NavigatorLifecycle is taken
 * from the scope.
 */
val FaqsCoordinatorDefinition: (Scope, DefinitionParameters) -> FaqsCoordinator = { scope, _ -> FaqsCoordinator(NavigatorLifecycleObserver(scope.get<NavigatorLifecycle>())) }
