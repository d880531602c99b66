/*
 * Creates the BranoLorViewModel for Koin, combining three scope-resolved dependencies with a
 * family key passed by the caller.
 */
package es.mellania.widget.presentation.di

import app.branolor.usecase.BranoLorStatusUseCase
import app.navigation.coordinator.DialogCoordinator
import es.mellania.widget.presentation.branolor.BranoLorViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresentationModuleFactory131 : (Scope, DefinitionParameters) -> BranoLorViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): BranoLorViewModel {
        // Destructuring reads the first definition parameter as a String. For example,
        // parametersOf("abc") yields familyKey "abc", while a call with no parameters or a
        // non-String first value fails before the view model is built.
        val (familyKey: String) = it
        return BranoLorViewModel(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BranoLorStatusUseCase::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DialogCoordinator::class.java), null, null),
            familyKey
        )
    }
}
