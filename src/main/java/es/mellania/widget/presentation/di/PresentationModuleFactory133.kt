/*
 * Builds a CustomsViewModel for Koin from a return coordinator, a session store and a storage
 * repository. Each is resolved from the scope by type with no qualifier and passed in that order
 * to match the constructor; the definition parameters are ignored.
 */
package es.mellania.widget.presentation.di

import app.navigation.coordinator.ReturnCoordinator
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import es.mellania.widget.presentation.customs.CustomsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresentationModuleFactory133 : (Scope, DefinitionParameters) -> CustomsViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): CustomsViewModel {
        return CustomsViewModel(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReturnCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionStore::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StorageRepository::class.java), null, null)
        )
    }
}
