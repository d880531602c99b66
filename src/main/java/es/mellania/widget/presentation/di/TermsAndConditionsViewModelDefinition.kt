package es.mellania.widget.presentation.di

import app.termsandconditions.TermsAndConditionsViewModel
import es.mellania.widget.domain.usecases.termsandconditions.GetApiSaveDbTermsAndConditionsFlow
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolution fails unless Koin was started with an Android application and
 * GetApiSaveDbTermsAndConditionsFlow is registered.
 */
val TermsAndConditionsViewModelDefinition: (Scope, DefinitionParameters) -> TermsAndConditionsViewModel = { scope, _ ->
    TermsAndConditionsViewModel(
        scope.androidApplication(),
        scope.get<GetApiSaveDbTermsAndConditionsFlow>()
    )
}
