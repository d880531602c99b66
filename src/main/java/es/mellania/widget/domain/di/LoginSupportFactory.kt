/*
 * Koin definition function that creates a LoginSupport with no dependencies.
 */
package es.mellania.widget.domain.di

import app.data.login.LoginSupport
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginSupportFactory : (Scope, DefinitionParameters) -> LoginSupport {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LoginSupport {
        // The constructor takes no arguments, so nothing is read from the scope.
        return LoginSupport(
        )
    }
}
