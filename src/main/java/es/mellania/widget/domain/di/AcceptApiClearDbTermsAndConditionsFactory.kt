/*
 * Builds an AcceptApiClearDbTermsAndConditions use case for Koin, taking its repository from the
 * TermsDataSource that the resolving scope provides.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.termsandconditions.AcceptApiClearDbTermsAndConditions
import app.data.remote2.TermsDataSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Fits Koin's definition shape, a function of Scope and DefinitionParameters, and ignores the
 * parameters.
 */
class AcceptApiClearDbTermsAndConditionsFactory: Function2<Scope, DefinitionParameters, AcceptApiClearDbTermsAndConditions> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AcceptApiClearDbTermsAndConditions = AcceptApiClearDbTermsAndConditions(repository = scope.get<TermsDataSource>())

}
