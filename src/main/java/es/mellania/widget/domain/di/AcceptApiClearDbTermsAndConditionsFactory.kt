package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.termsandconditions.AcceptApiClearDbTermsAndConditions
import app.data.remote2.TermsDataSource
import g0.a.c.i.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * The only dependency is the scope's TermsDataSource; anything passed in parameters is dropped.
 */
class AcceptApiClearDbTermsAndConditionsFactory: Function2<Scope, a_2, AcceptApiClearDbTermsAndConditions> {
    override fun invoke(scope: Scope, parameters: a_2): AcceptApiClearDbTermsAndConditions = AcceptApiClearDbTermsAndConditions(termsRepository = scope.get<TermsDataSource>())

}
