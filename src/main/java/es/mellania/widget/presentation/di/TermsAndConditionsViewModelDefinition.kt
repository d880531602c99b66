/*
 * Supplies two Koin definitions for terms and conditions: a lambda for TermsAndConditionsViewModel
 * and an object for TermsAndConditionsBaseViewModel. Both ignore definition parameters and resolve
 * every dependency from the scope passed in. The object implements Function2, so it fits wherever
 * the (Scope, DefinitionParameters) -> T lambda type is expected.
 */
package es.mellania.widget.presentation.di

import app.termsandconditions.TermsAndConditionsBaseViewModel
import app.termsandconditions.TermsAndConditionsViewModel
import app.termsandconditions.usecase.TermsAndConditionsFlowUseCase
import app.termsandconditions.TermsAndConditionsNavigator
import es.mellania.widget.domain.usecases.termsandconditions.AcceptApiClearDbTermsAndConditions
import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditionsFlow
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the view model on the Android Application and the GetApiSaveDbTermsAndConditionsFlow use
 * case.
 */
val TermsAndConditionsViewModelDefinition: (Scope, DefinitionParameters) -> TermsAndConditionsViewModel = { scope, _ ->
    TermsAndConditionsViewModel(
        scope.androidApplication(),
        scope.get<GetApiSaveDbTermsAndConditionsFlow>()
    )
}

object TermsAndConditionsBaseViewModelDefinition : Function2<Scope, DefinitionParameters, TermsAndConditionsBaseViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TermsAndConditionsBaseViewModel {
        // Dependencies are resolved by KClass rather than by reified type. They are passed by
        // position, so their order must match the constructor.
        return TermsAndConditionsBaseViewModel(
            scope.get(TermsAndConditionsFlowUseCase::class),
            scope.get(AcceptApiClearDbTermsAndConditions::class),
            scope.get(TermsAndConditionsNavigator::class)
        )
    }
}
