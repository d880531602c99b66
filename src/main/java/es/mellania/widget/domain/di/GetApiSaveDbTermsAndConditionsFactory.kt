package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditions
import app.data.remote2.TermsDataSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Supplies the scope's TermsDataSource as repository; caller parameters never reach the use
 * case.
 */
class GetApiSaveDbTermsAndConditionsFactory: Function2<Scope, DefinitionParameters, GetApiSaveDbTermsAndConditions> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetApiSaveDbTermsAndConditions = GetApiSaveDbTermsAndConditions(repository = scope.get<TermsDataSource>())

}
