package es.mellania.widget.domain.di

import app.data.remote2.TermsDataSource
import app.termsandconditions.usecase.TermsAndConditionsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The TermsDataSource comes from the scope; resolution throws if none is bound.
 */
class TermsAndConditionsUseCaseFactory: Function2<Scope, DefinitionParameters, TermsAndConditionsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TermsAndConditionsUseCase = TermsAndConditionsUseCase(scope.get<TermsDataSource>())

}
