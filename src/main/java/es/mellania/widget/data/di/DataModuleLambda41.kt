/*
 * Koin definition function that builds a TermsDatabaseHolder around one dependency resolved from
 * the scope by its constructor parameter's type.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.terms.TermsDatabaseHolder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda41 : Function2<Scope, DefinitionParameters, TermsDatabaseHolder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : TermsDatabaseHolder {
        return TermsDatabaseHolder(
            scope.get(),
        )
    }
}
