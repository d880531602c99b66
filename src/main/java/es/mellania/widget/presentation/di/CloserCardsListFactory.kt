/*
 * Koin definition that constructs a fresh CloserCardsList on every call and reads neither the
 * scope nor the definition parameters.
 */
package es.mellania.widget.presentation.di

import es.mellania.widget.domain.model.branoLor.CloserCardsList
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters as a
import org.koin.core.scope.Scope

internal object CloserCardsListFactory : Function2<Scope, a, CloserCardsList> {
    override fun invoke(
        _this_: Scope,
        _parameters_: a
    ): CloserCardsList = CloserCardsList()
}
