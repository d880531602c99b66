/*
 * Builds a SaveFavouriteShipmentUseCase from two persistence use cases resolved from the Koin
 * scope.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.usecases.favourites.SaveFavouriteShipmentUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Arguments go in this order: the GetFromPersistenceUseCase first, then the
 * PutInPersistenceUseCase; definition parameters are ignored.
 */
val SaveFavouriteShipmentFactory: Function2<Scope, DefinitionParameters, SaveFavouriteShipmentUseCase> = {
        scope: Scope,
        _: DefinitionParameters
    ->
    SaveFavouriteShipmentUseCase(
        scope.get<GetFromPersistenceUseCase>(),
        scope.get<PutInPersistenceUseCase>(),
    )

}
