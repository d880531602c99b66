/*
 * Koin definition for BranoLorAddViewModel, built from four scope lookups passed by name. Two
 * different coordinator types are involved: the BranoLorCoordinator from this presentation package
 * and the BranoLorCoordinator2 from app.navigation.coordinator, imported under the alias
 * BranoLorNavigationCoordinator.
 */
package es.mellania.widget.presentation.di

import app.branolor.usecase.GetBranoLor
import es.mellania.widget.presentation.branolor.add.BranoLorAddViewModel
import app.navigation.coordinator.BranoLorCoordinator2 as BranoLorNavigationCoordinator
import app.navigation.coordinator.DialogCoordinator
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import org.koin.core.parameter.DefinitionParameters as a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * The alias hides the real type name, so search for BranoLorCoordinator2 to find what
 * branoLorNavigator receives and which registration it needs.
 */
internal object PresentationModuleDefinition125 :
    Function2<Scope, a, BranoLorAddViewModel> {
    override fun invoke(
        scope: Scope,
        params: a,
    ): BranoLorAddViewModel {
        // BranoLorCoordinator becomes navigator and BranoLorNavigationCoordinator becomes
        // branoLorNavigator. The GetBranoLor use case fills branoLorInteractor. Params are
        // never read.
        return BranoLorAddViewModel(
            navigator = scope.get<BranoLorCoordinator>(),
            branoLorInteractor = scope.get<GetBranoLor>(),
            branoLorNavigator = scope.get<BranoLorNavigationCoordinator>(),
            dialogCoordinator = scope.get<DialogCoordinator>(),
        )
    }
}
