/*
 * Creates a NotAssociatedViewModel for Koin from the same three dependencies, in the same order,
 * as the OtherPhoneViewModel factory: app navigation coordinator, presentation
 * BranoLorCoordinator, analytics tracker.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import branolor.notassociated.NotAssociatedViewModel
import app.navigation.coordinator.AppNavigationCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresentationModuleFactory129 : (Scope, DefinitionParameters) -> NotAssociatedViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): NotAssociatedViewModel {
        // Definition parameters are ignored; each lookup uses the unqualified default definition,
        // and the argument order must follow the constructor.
        return NotAssociatedViewModel(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppNavigationCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null, null)
        )
    }
}
