package es.mellania.widget.data.di

import app.data.datasource.BelneRoNetworkDatasource
import app.data.datasource.ShipmentNetworkDatasource
import app.data.remote.BelneRoRepository
import app.shared.core.data.service.BelneRoApiService
import app.shared.core.data.service.BelneRoSearchesApiService
import app.data.remote2.BelneRoDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*****************************************************************
 * BELNERO Datasources
 *****************************************************************/
val BelneRoRepositoryDefinition: Function2<Scope, DefinitionParameters, BelneRoDataSource> = { single, parameters ->
    BelneRoRepository(
        BelneRoNetworkDatasource(single.get<BelneRoApiService>(), single.get()),
        ShipmentNetworkDatasource(single.get<BelneRoSearchesApiService>(), single.get())
    )
}
