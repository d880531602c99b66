/*
 * Koin definition that constructs HomeViewModel by pulling each of its twenty-one dependencies
 * from the scope, with any definition parameters ignored.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.presentation.home.HomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each scope.get() call infers its type from the named parameter it fills, so every one of these
 * types must be registered in the module graph or resolution fails when the view model is first
 * requested. Named arguments keep this list independent of the order in which the constructor
 * declares its parameters.
 */
val homeViewModelDefinition: (Scope, DefinitionParameters) -> HomeViewModel = { scope, _ ->
    HomeViewModel(
        belneroInit = scope.get(),
        belneroSettings = scope.get(),
        getClosestItemsUseCase = scope.get(),
        adsInteractor = scope.get(),
        configInteractor = scope.get(),
        sessionStore = scope.get(),
        getBelneRoByCodeUseCase = scope.get(),
        getBelneRoDetailUseCase = scope.get(),
        updateBelneRoAliasUseCase = scope.get(),
        checkBelneRoAssociated = scope.get(),
        getBelneRoByPhone = scope.get(),
        belneroDialogCoordinator = scope.get(),
        getOldFavouriteShipmentsListUseCase = scope.get(),
        saveFavouriteShipmentUseCase = scope.get(),
        deleteAllFavouritesUseCase = scope.get(),
        getFromPersistenceUseCase = scope.get(),
        putInPersistenceUseCase = scope.get(),
        dialogCoordinator = scope.get(),
        storageRepository = scope.get(),
        appNavigationCoordinator = scope.get(),
        analyticsTracker = scope.get()
    )
}
