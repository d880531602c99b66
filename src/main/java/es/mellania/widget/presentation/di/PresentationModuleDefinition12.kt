/*
 * Koin definition that creates TermsAndConditionsNavigator through its no-argument constructor. It
 * ignores the scope and the definition parameters, so it needs no other registration.
 */
package es.mellania.widget.presentation.di

import app.termsandconditions.TermsAndConditionsNavigator
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object PresentationModuleDefinition12 :
    Function2<Scope, DefinitionParameters, TermsAndConditionsNavigator> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): TermsAndConditionsNavigator = TermsAndConditionsNavigator()
}
