/*
 * Builds a DeleteAllFavouritesUseCase for Koin by resolving its single dependency, deleteUseCase,
 * from the calling scope each time the definition is invoked.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.favourites.DeleteAllFavouritesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeleteAllFavouritesDefinition : (Scope, DefinitionParameters) -> DeleteAllFavouritesUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): DeleteAllFavouritesUseCase =
        DeleteAllFavouritesUseCase(
            deleteUseCase = scope.get()
        )
}
