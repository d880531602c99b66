/*
 * Koin builds a FavouritesDataRepository with favouritesService resolved from the container, and
 * callers receive it as FavouriteDataSource.
 */
package es.mellania.widget.data.di

import app.data.remote2.FavouriteDataSource
import es.mellania.widget.data.repository.FavouritesDataRepository
import org.koin.core.definition.Definition

val FavouritesRepositoryDefinition: Definition<FavouriteDataSource> = {
    FavouritesDataRepository(
        favouritesService = get()
    )
}
