package es.mellania.widget.domain.di

import app.data.remote2.TermsDataSource
import g0.a.c.i.a_2
import app.termsandconditions.usecase.TermsAndConditionsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * The named argument termsRepository receives the TermsDataSource; resolution throws if none is
 * bound.
 */
class TermsAndConditionsUseCaseFactory: Function2<Scope, a_2, TermsAndConditionsUseCase> {
    override fun invoke(scope: Scope, parameters: a_2): TermsAndConditionsUseCase = TermsAndConditionsUseCase(termsRepository = scope.get<TermsDataSource>())

}
