package es.mellania.widget.domain.di

import app.ixlelio.usecase.FilePermissionGranted
import app.common.result.StorageRepository
import g0.a.c.i.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Passes StorageRepository positionally, so it must stay the constructor's first parameter.
 */
class FilePermissionGrantedFactory: Function2<Scope, a_2, FilePermissionGranted> {
    override fun invoke(scope: Scope, parameters: a_2) = FilePermissionGranted(scope.get<StorageRepository>())
}
