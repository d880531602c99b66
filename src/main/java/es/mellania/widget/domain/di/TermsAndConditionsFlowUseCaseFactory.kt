/*
 * Builds TermsAndConditionsFlowUseCase for Koin from the TermsDataSource bound in the calling
 * scope.
 */
package es.mellania.widget.domain.di

import app.data.remote2.TermsDataSource
import app.termsandconditions.usecase.TermsAndConditionsFlowUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class TermsAndConditionsFlowUseCaseFactory: Function2<Scope, DefinitionParameters, TermsAndConditionsFlowUseCase> {
    /**
     * The data source is passed positionally, not as the named repository argument the other terms
     * factories use, and the parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TermsAndConditionsFlowUseCase = TermsAndConditionsFlowUseCase(scope.get<TermsDataSource>())

}
