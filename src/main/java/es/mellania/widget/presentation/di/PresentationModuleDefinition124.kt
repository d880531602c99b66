/*
 * Koin definition that assembles BranoLorKnowMoreComponent from four scope lookups, all passed by
 * name. It ignores the definition parameters, so callers need not supply any.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.common.result.StorageRepository
import branolor.knowmore.BranoLorKnowMoreComponent
import app.navigation.coordinator.AppNavigationCoordinator
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import org.koin.core.parameter.DefinitionParameters as a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and the parameters lets this object stand in for the lambda
 * Koin takes as a definition. Each invoke call constructs a new component.
 */
internal object PresentationModuleDefinition124 :
    Function2<Scope, a, BranoLorKnowMoreComponent> {
    /**
     * Two separate navigation types are resolved: AppNavigationCoordinator as navigator and
     * BranoLorCoordinator as cardNavigator. StorageRepository fills keyValueRepository.
     */
    override fun invoke(
        scope: Scope,
        params: a,
    ): BranoLorKnowMoreComponent =
        BranoLorKnowMoreComponent(
            navigator = scope.get<AppNavigationCoordinator>(),
            cardNavigator = scope.get<BranoLorCoordinator>(),
            analyticsTracker = scope.get<AnalyticsTracker>(),
            keyValueRepository = scope.get<StorageRepository>(),
        )
}
