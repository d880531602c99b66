package es.mellania.widget.data.di

import app.data.datasource.BranoLorFirebaseNetworkDatasource
import app.data.datasource.BranoLorNetworkDatasource
import app.data.remote.BranoLorRepository
import app.shared.core.data.service.BranoLorLocalService
import app.shared.core.data.service.BranoLorRemoteService
import app.data.remote2.BranoLorDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*****************************************************************
 * CLOSER CARD Datasources
 *****************************************************************/
val BranoLorRepositoryDefinition: Function2<Scope, DefinitionParameters, BranoLorDataSource> = { single, parameters ->
    BranoLorRepository(
        BranoLorNetworkDatasource(single.get<BranoLorRemoteService>(), single.get()),
        BranoLorFirebaseNetworkDatasource(single.get<BranoLorLocalService>(), single.get())
        )
    }
