/*
 * Builds FilePermissionGranted for Koin from the scope's StorageRepository, which it passes
 * positionally.
 */
package es.mellania.widget.domain.di

import app.ixlelio.usecase.FilePermissionGranted
import app.common.result.StorageRepository
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class FilePermissionGrantedFactory: Function2<Scope, DefinitionParameters, FilePermissionGranted> {
    /**
     * The return type is inferred from the constructor call, so it must stay compatible with the
     * FilePermissionGranted result declared in Function2.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = FilePermissionGranted(scope.get<StorageRepository>())
}
