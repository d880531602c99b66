/*
 * Koin definition binding BoundaryRepository to PostalCodeRepositoryImp. The postal code service
 * and the token repository are both resolved from the current scope by type.
 */
package es.mellania.widget.data.di

import location.BoundaryRepository
import es.mellania.widget.data.locations.PostalCodeRepositoryImp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val BoundaryRepositoryDefinition: Scope.(DefinitionParameters) -> BoundaryRepository = {
    PostalCodeRepositoryImp(
        postalCodeService = get(),
        tokenRepository = get()
    )
}
