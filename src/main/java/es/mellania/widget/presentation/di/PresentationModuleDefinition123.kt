package es.mellania.widget.presentation.di

import app.mobile.core.presentation.branolor.detail.BranoLorDetailViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator
import g0.a.c.i.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition123 :
    Function2<Scope, a, BranoLorDetailViewModel> {
    /**
     * Only BranoLorCoordinator is resolved, as the navigator. Params are never read.
     */
    override fun invoke(
        scope: Scope,
        params: a,
    ): BranoLorDetailViewModel =
        BranoLorDetailViewModel(
            navigator = scope.get<BranoLorCoordinator>(),
        )
}
