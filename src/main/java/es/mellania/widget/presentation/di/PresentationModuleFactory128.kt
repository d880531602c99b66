/*
 * Supplies Koin with an OtherPhoneViewModel built from three dependencies resolved in the caller's
 * scope; the definition parameters are ignored.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import branolor.otherphone.OtherPhoneViewModel
import app.navigation.coordinator.AppNavigationCoordinator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresentationModuleFactory128 : (Scope, DefinitionParameters) -> OtherPhoneViewModel {
    /**
     * Every dependency is looked up with no qualifier and no parameters, so each resolves to the
     * default definition of its type, which must be registered or resolution fails.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): OtherPhoneViewModel {
        // The order must match the constructor: navigation coordinator, then the presentation
        // BranoLorCoordinator, then the analytics tracker.
        return OtherPhoneViewModel(
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppNavigationCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator::class.java), null, null),
            scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null, null)
        )
    }
}
