package es.mellania.widget.presentation.di

import app.termsandconditions.usecase.TermsAndConditionsFlowUseCase
import app.termsandconditions.TermsAndConditionsNavigator
import app.client.core.ui.termsandconditions.TermsAndConditionsViewModel
import es.mellania.widget.domain.usecases.termsandconditions.AcceptApiClearDbTermsAndConditions
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for the terms view model, wired with this package's
 * AcceptApiClearDbTermsAndConditions use case.
 */
object TermsAndConditionsViewModelDefinition : Function2<Scope, DefinitionParameters, TermsAndConditionsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TermsAndConditionsViewModel {
        // params is ignored. All three types must be registered, or resolution throws.
        return TermsAndConditionsViewModel(
            scope.get(TermsAndConditionsFlowUseCase::class),
            scope.get(AcceptApiClearDbTermsAndConditions::class),
            scope.get(TermsAndConditionsNavigator::class)
        )
    }
}
