/*
 * Builds MapSearchViewModel for Koin, passing the Android Application first and resolving the
 * remaining twelve collaborators from the scope by type.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.search.MapSearchViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mapSearchViewModelDefinition: (Scope, DefinitionParameters) -> MapSearchViewModel = { scope, _ ->
    MapSearchViewModel(
        scope.androidApplication(),
        getPoiListsUseCase = scope.get(),
        getPoiAppointmentOfficeListsUseCase = scope.get(),
        getPoiOfficeListsUseCase = scope.get(),
        getPoiCitypaqsListsUseCase = scope.get(),
        postalCodeUseCase = scope.get(),
        putInPersistenceUseCase = scope.get(),
        configInteractor = scope.get(),
        storageRepository = scope.get(),
        locationData = scope.get(),
        dialogCoordinator = scope.get(),
        analyticsTracker = scope.get(),
        sessionStore = scope.get()
    )
}
