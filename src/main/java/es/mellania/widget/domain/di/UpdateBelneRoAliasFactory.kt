package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.belnero.UpdateBelneRoAlias
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for UpdateBelneRoAlias, which needs nothing from the scope.
 */
internal object UpdateBelneRoAliasFactory : (Scope, DefinitionParameters) -> UpdateBelneRoAlias {
    override fun invoke(scope: Scope, headers: DefinitionParameters) = UpdateBelneRoAlias()
}
