package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.branoLor.BranoLor
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

/**
 * Creates a new BranoLor on each call. Scope and parameters are unused.
 */
internal object BranoLorFactory : Function2<Scope, a, BranoLor> {
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): BranoLor = BranoLor()
}
