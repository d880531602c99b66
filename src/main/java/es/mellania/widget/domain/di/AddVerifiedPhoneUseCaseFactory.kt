/*
 * Creates AddVerifiedPhoneUseCase for Koin and wires in the scope's LoginDataSource as its
 * repository.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.profile.AddVerifiedPhoneUseCase
import app.data.login.LoginDataSource
import org.koin.core.parameter.DefinitionParameters
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

class AddVerifiedPhoneUseCaseFactory: Function2<Scope, DefinitionParameters, AddVerifiedPhoneUseCase> {
    /**
     * The DefinitionParameters go unused, so values passed at injection time cannot reach the use
     * case.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddVerifiedPhoneUseCase = AddVerifiedPhoneUseCase(repository = scope.get<LoginDataSource>())


}
