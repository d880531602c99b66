package es.mellania.widget.domain.di

import app.ixlelio.usecase.SetFilePermissionUseCase
import app.common.result.StorageRepository
import g0.a.c.i.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Passes StorageRepository positionally; reordering the constructor parameters would break this
 * call.
 */
class SetFilePermissionUseCaseFactory: Function2<Scope, a_2, SetFilePermissionUseCase> {
    override fun invoke(scope: Scope, parameters: a_2) = SetFilePermissionUseCase(scope.get<StorageRepository>())
}
