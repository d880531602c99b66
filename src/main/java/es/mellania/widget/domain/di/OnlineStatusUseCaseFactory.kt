/*
 * Koin definition function that builds an OnlineStatusUseCase around the NetworkStatusSource
 * resolved from the requesting scope.
 */
package es.mellania.widget.domain.di

import home.OnlineStatusUseCase
import app.data.remote2.NetworkStatusSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OnlineStatusUseCaseFactory : (Scope, DefinitionParameters) -> OnlineStatusUseCase {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): OnlineStatusUseCase {
        // scope.get throws if NetworkStatusSource has no reachable definition.
        return OnlineStatusUseCase(
            scope.get<NetworkStatusSource>()
        )
    }
}
