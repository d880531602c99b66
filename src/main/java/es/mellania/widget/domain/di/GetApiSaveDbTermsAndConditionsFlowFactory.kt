package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditionsFlow
import app.data.remote2.TermsDataSource
import g0.a.c.i.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Same wiring as the non-Flow variant: one TermsDataSource from the scope, parameters ignored.
 */
class GetApiSaveDbTermsAndConditionsFlowFactory: Function2<Scope, a_2, GetApiSaveDbTermsAndConditionsFlow> {
    override fun invoke(scope: Scope, parameters: a_2): GetApiSaveDbTermsAndConditionsFlow = GetApiSaveDbTermsAndConditionsFlow(termsRepository = scope.get<TermsDataSource>())
}
