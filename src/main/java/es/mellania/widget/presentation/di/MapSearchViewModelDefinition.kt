package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.search.MapSearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The unnamed first argument must stay first. Kotlin binds a positional argument that comes before
 * named ones by its position, so it fills the constructor's first parameter.
 */
val mapSearchViewModelDefinition: (Scope, DefinitionParameters) -> MapSearchViewModel = { scope, _ ->
    MapSearchViewModel(
        // first argument is obtained from the scope through a shrunk library helper
        c0.x.t.a.o.m.z0.a.h(scope),
        getPoiListsUseCase = scope.get(),
        getPoiAppointmentOfficeListsUseCase = scope.get(),
        getPoiOfficeListsUseCase = scope.get(),
        getCitypaqListsUseCase = scope.get(),
        postalCodeUseCase = scope.get(),
        putInPersistenceUseCase = scope.get(),
        configInteractor = scope.get(),
        storageRepository = scope.get(),
        coreDataLocation = scope.get(),
        dialogCoordinator = scope.get(),
        analyticsTracker = scope.get(),
        sessionStore = scope.get()
    )
}
