package es.mellania.widget.domain.di

import es.mellania.widget.domain.profile.AddVerifiedPhoneUseCase
import app.data.login.LoginDataSource
import g0.a.c.i.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Koin callback that ignores parameters and passes the scope's LoginDataSource as repository.
 */
class AddVerifiedPhoneUseCaseFactory: Function2<Scope, a_2, AddVerifiedPhoneUseCase> {
    override fun invoke(scope: Scope, parameters: a_2): AddVerifiedPhoneUseCase = AddVerifiedPhoneUseCase(repository = scope.get<LoginDataSource>())


}
