/*
 * Koin definition that builds GetOldFavouriteShipmentsListUseCase, with persistenceUseCase taken
 * from get(), so a binding for that type must be registered first.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.favourites.GetOldFavouriteShipmentsListUseCase
import org.koin.core.definition.Definition

val GetOldFavouriteShipmentsListUseCaseDefinition: Definition<GetOldFavouriteShipmentsListUseCase> =
    {
        GetOldFavouriteShipmentsListUseCase(
            persistenceUseCase = get()
        )
    }
