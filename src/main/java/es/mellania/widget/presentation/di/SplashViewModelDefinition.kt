/*
 * Koin definition for SplashViewModel, which has no dependencies, so the scope and parameters go
 * unused.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.splash.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val SplashViewModelDefinition: (Scope, DefinitionParameters) -> SplashViewModel = { _, _ ->
    SplashViewModel()
}
