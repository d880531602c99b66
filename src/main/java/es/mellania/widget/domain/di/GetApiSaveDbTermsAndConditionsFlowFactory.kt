/*
 * Supplies GetApiSaveDbTermsAndConditionsFlow to Koin, resolving TermsDataSource from the calling
 * scope as the repository argument.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditionsFlow
import app.data.remote2.TermsDataSource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GetApiSaveDbTermsAndConditionsFlowFactory: Function2<Scope, DefinitionParameters, GetApiSaveDbTermsAndConditionsFlow> {
    /**
     * Resolution runs on every invoke, so a missing TermsDataSource binding surfaces as an
     * exception from this call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetApiSaveDbTermsAndConditionsFlow = GetApiSaveDbTermsAndConditionsFlow(repository = scope.get<TermsDataSource>())
}
