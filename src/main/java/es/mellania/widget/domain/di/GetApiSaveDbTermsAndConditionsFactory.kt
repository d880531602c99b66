package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditions
import app.data.remote2.TermsDataSource
import g0.a.c.i.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Supplies the scope's TermsDataSource as termsRepository; caller parameters never reach the use
 * case.
 */
class GetApiSaveDbTermsAndConditionsFactory: Function2<Scope, a_2, GetApiSaveDbTermsAndConditions> {
    override fun invoke(scope: Scope, parameters: a_2): GetApiSaveDbTermsAndConditions = GetApiSaveDbTermsAndConditions(termsRepository = scope.get<TermsDataSource>())

}
