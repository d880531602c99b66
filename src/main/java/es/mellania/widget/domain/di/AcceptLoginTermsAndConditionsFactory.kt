/*
 * Builds an AcceptLoginTermsAndConditions use case by resolving TermsDataSource from the Koin
 * scope passed in.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.termsandconditions.AcceptLoginTermsAndConditions
import app.data.remote2.TermsDataSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AcceptLoginTermsAndConditionsFactory: Function2<Scope, DefinitionParameters, AcceptLoginTermsAndConditions> {
    /**
     * Each invoke constructs a new instance, and scope.get throws when no TermsDataSource
     * definition is reachable.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AcceptLoginTermsAndConditions = AcceptLoginTermsAndConditions(repository = scope.get<TermsDataSource>())

}
