package es.mellania.widget.domain.di

import app.data.remote2.TermsDataSource
import g0.a.c.i.a_2
import app.termsandconditions.usecase.TermsAndConditionsFlowUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Each invocation constructs a fresh use case; the TermsDataSource comes from the scope.
 */
class TermsAndConditionsFlowUseCaseFactory: Function2<Scope, a_2, TermsAndConditionsFlowUseCase> {
    override fun invoke(scope: Scope, parameters: a_2): TermsAndConditionsFlowUseCase = TermsAndConditionsFlowUseCase(termsRepository = scope.get<TermsDataSource>())

}
