/*
 * Supplies Koin with a DeleteFavouriteUseCase built from the GetFromPersistenceUseCase and
 * PutInPersistenceUseCase that the requesting scope resolves.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import es.mellania.widget.domain.usecases.favourites.DeleteFavouriteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteFavouriteUseCaseFactory : (Scope, DefinitionParameters) -> DeleteFavouriteUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteFavouriteUseCase {
        // Arguments are resolved in constructor order, the getter first and then the putter. If
        // either definition is missing, Koin throws before anything is constructed.
        return DeleteFavouriteUseCase(
            scope.get<GetFromPersistenceUseCase>(),
            scope.get<PutInPersistenceUseCase>()
        )
    }
}
