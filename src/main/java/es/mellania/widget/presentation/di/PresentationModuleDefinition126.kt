/*
 * Koin definition for BranoLorDataViewModel. Each of its four named arguments is resolved from the
 * scope, and each lookup fails if that type has no registration.
 */
package es.mellania.widget.presentation.di

import app.branolor.usecase.GetBranoLor
import app.branolor.text.BranoLorDataViewModel
import app.navigation.coordinator.BranoLorCoordinator2 as BranoLorNavigationCoordinator
import app.navigation.coordinator.DialogCoordinator
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import org.koin.core.parameter.DefinitionParameters as a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * BranoLorNavigationCoordinator is an import alias for BranoLorCoordinator2, so the registration
 * that must exist in the scope is for that type from app.navigation.coordinator.
 */
internal object PresentationModuleDefinition126 :
    Function2<Scope, a, BranoLorDataViewModel> {
    override fun invoke(
        scope: Scope,
        params: a,
    ): BranoLorDataViewModel {
        // Wired with the same four dependencies as BranoLorAddViewModel. GetBranoLor fills
        // branoLorInteractor. Params are never read.
        return BranoLorDataViewModel(
            navigator = scope.get<BranoLorCoordinator>(),
            branoLorInteractor = scope.get<GetBranoLor>(),
            branoLorNavigator = scope.get<BranoLorNavigationCoordinator>(),
            dialogCoordinator = scope.get<DialogCoordinator>(),
        )
    }
}
