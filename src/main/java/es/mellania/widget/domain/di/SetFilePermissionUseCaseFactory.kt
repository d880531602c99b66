/*
 * Builds SetFilePermissionGranted, imported under the alias SetFilePermissionUseCase, from the
 * scope's StorageRepository.
 */
package es.mellania.widget.domain.di

import app.ixlelio.usecase.SetFilePermissionGranted as SetFilePermissionUseCase
import app.common.result.StorageRepository
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class SetFilePermissionUseCaseFactory: Function2<Scope, DefinitionParameters, SetFilePermissionUseCase> {
    /**
     * The alias also names the type in the Function2 signature, and a failure to resolve
     * StorageRepository throws from this call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SetFilePermissionUseCase(scope.get<StorageRepository>())
}
