package es.mellania.widget.domain.di

import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import app.common.result.StorageRepository
import g0.a.c.i.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Each call builds a new use case over the scope's StorageRepository; parameters are unused.
 */
class PutInPersistenceUseCaseFactory:Function2<Scope, a_2, PutInPersistenceUseCase> {
        override fun invoke(scope: Scope, parameters: a_2)  = PutInPersistenceUseCase(scope.get<StorageRepository>())
}
