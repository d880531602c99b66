/*
 * Koin definition for LocationProviderViewModel, which takes no dependencies, so both the scope
 * and parameters go unused.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.LocationProviderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val locationProviderViewModelDefinition: (Scope, DefinitionParameters) -> LocationProviderViewModel = { _, _ ->
    LocationProviderViewModel()
}
