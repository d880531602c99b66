/*
 * Koin definition function that exposes PoiRepositoryImpl under the PoiRepository type, so
 * consumers depend only on that type.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.locations.PoiRepositoryImpl
import location.PoiRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda4 : Function2<Scope, DefinitionParameters, PoiRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : PoiRepository {
        // The one dependency, repositoryInstance, is resolved from the scope by its declared type.
        return PoiRepositoryImpl(
            repositoryInstance = scope.get(),
        )
    }
}
