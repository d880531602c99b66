/*
 * Builds PutInPersistenceUseCase for Koin from the scope's StorageRepository, passed as the first
 * constructor argument.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import app.common.result.StorageRepository
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class PutInPersistenceUseCaseFactory:Function2<Scope, DefinitionParameters, PutInPersistenceUseCase> {
        /**
         * The parameters are ignored, and the result type is inferred from the constructor.
         */
        override fun invoke(scope: Scope, parameters: DefinitionParameters)  = PutInPersistenceUseCase(scope.get<StorageRepository>())
}
