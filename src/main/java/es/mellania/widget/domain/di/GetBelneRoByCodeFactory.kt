package es.mellania.widget.domain.di

import app.data.remote2.BelneRoDataSource
import app.belnero.usecase2.GetBelneRoByCode
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for GetBelneRoByCode; scope.get throws if no BelneRoDataSource is registered.
 */
internal object GetBelneRoByCodeFactory : (Scope, DefinitionParameters) -> GetBelneRoByCode {
    override fun invoke(scope: Scope, headers: DefinitionParameters): GetBelneRoByCode {
        return GetBelneRoByCode(
            scope.get<BelneRoDataSource>()
        )
    }
}
