/*
 * Builds a MyDataViewModel for Koin from six scope lookups covering public and private profile
 * keys, profile modification, login support, analytics and the session store.
 */
package es.mellania.widget.presentation.di

import app.analytics.AnalyticsTracker
import app.data.login.LoginSupport
import app.masterdata.data.SessionStore
import es.mellania.widget.domain.profile.GetProfilePrivateKeyUseCase
import es.mellania.widget.domain.profile.GetPublicKeyUseCase
import es.mellania.widget.domain.profile.ModifyUseCase
import es.mellania.widget.presentation.mydata.MyDataViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyDataViewModelDefinition : Function2<Scope, DefinitionParameters, MyDataViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MyDataViewModel {
        // Arguments are matched by position. Reordering these calls without reordering the
        // constructor passes the wrong dependency, or fails to compile where the types differ.
        return MyDataViewModel(
            scope.get(GetPublicKeyUseCase::class),
            scope.get(ModifyUseCase::class),
            scope.get(LoginSupport::class),
            scope.get(GetProfilePrivateKeyUseCase::class),
            scope.get(AnalyticsTracker::class),
            scope.get(SessionStore::class)
        )
    }
}
