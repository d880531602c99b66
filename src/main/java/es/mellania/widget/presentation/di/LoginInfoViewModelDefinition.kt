/*
 * Builds a LoginInfoViewModel for Koin from three scope lookups: storage, analytics tracking and
 * the session store.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.common.result.StorageRepository
import app.masterdata.data.SessionStore
import app.security.ui.LoginInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginInfoViewModelDefinition : Function2<Scope, DefinitionParameters, LoginInfoViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginInfoViewModel {
        // The three lookups are passed by position and params is ignored, so nothing supplied at
        // injection time reaches the view model.
        return LoginInfoViewModel(
            scope.get(StorageRepository::class),
            scope.get(AnalyticsTracker::class),
            scope.get(SessionStore::class)
        )
    }
}
