/*
 * Builds a BranoLorOTPViewModel for Koin by resolving seven dependencies from the given scope and
 * passing them by position: the presentation BranoLorCoordinator, the remove, update and save use
 * cases, BranoLorCoordinator2, the dialog coordinator and the app navigation coordinator.
 * Definition parameters are not read.
 */
package es.mellania.widget.presentation.di

import app.branolor.usecase.RemoveBranoLor
import app.branolor.usecase.SaveBranoLor
import app.branolor.usecase.UpdateBranoLor
import app.navigation.coordinator.AppNavigationCoordinator
import app.navigation.coordinator.BranoLorCoordinator2
import app.navigation.coordinator.DialogCoordinator
import es.mellania.widget.presentation.branolor.otp.BranoLorOTPViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresentationModuleFactory127 : (Scope, DefinitionParameters) -> BranoLorOTPViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): BranoLorOTPViewModel {
        // Each lookup passes null for both qualifier and parameters, so Koin returns the default,
        // unqualified definition of that type. A type with no definition makes construction fail.
        // The argument order must match the constructor.
        return BranoLorOTPViewModel(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoveBranoLor::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UpdateBranoLor::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SaveBranoLor::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BranoLorCoordinator2::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DialogCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppNavigationCoordinator::class.java), null, null)
        )
    }
}
