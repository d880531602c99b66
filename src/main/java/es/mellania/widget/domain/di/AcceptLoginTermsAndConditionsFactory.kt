package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.termsandconditions.AcceptLoginTermsAndConditions
import app.data.remote2.TermsDataSource
import g0.a.c.i.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Ignores parameters; creation fails if the scope cannot supply a TermsDataSource binding.
 */
class AcceptLoginTermsAndConditionsFactory: Function2<Scope, a_2, AcceptLoginTermsAndConditions> {
    override fun invoke(scope: Scope, parameters: a_2): AcceptLoginTermsAndConditions = AcceptLoginTermsAndConditions(termsRepository = scope.get<TermsDataSource>())

}
