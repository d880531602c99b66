/*
 * Builds a CustomsProcessViewModel for Koin from two coordinators and two shipment use cases, all
 * resolved from the given scope by type; the definition parameters are ignored.
 */
package es.mellania.widget.presentation.di

import app.customs.usecase.CustomsInfoByShipment
import app.customs.usecase.CustomsStatusByShipment
import app.navigation.coordinator.DialogCoordinator
import app.navigation.coordinator.ReturnCoordinator
import es.mellania.widget.presentation.customs.process.CustomsProcessViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresentationModuleFactory135 : (Scope, DefinitionParameters) -> CustomsProcessViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): CustomsProcessViewModel {
        // The arguments go in constructor order: return coordinator, dialog coordinator, then the
        // info and status use cases. Each lookup takes the unqualified default definition of its
        // type.
        return CustomsProcessViewModel(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReturnCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DialogCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomsInfoByShipment::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CustomsStatusByShipment::class.java), null, null)
        )
    }
}
