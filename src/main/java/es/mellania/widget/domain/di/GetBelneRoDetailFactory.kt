package es.mellania.widget.domain.di

import app.data.remote2.BelneRoDataSource
import app.belnero.usecase2.GetBelneRoDetail
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds GetBelneRoDetail, resolving its data source from the scope it is
 * given.
 */
internal object GetBelneRoDetailFactory : (Scope, DefinitionParameters) -> GetBelneRoDetail {
    override fun invoke(scope: Scope, headers: DefinitionParameters) = GetBelneRoDetail(
        scope.get<BelneRoDataSource>()
    )
}
