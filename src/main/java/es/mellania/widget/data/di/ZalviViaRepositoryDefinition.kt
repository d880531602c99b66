package es.mellania.widget.data.di

import app.data.datasource.ZalviViaDataSource
import app.data.remote.ZalviViaRepository
import app.shared.core.data.service.ZalviViaApiService
import app.data.remote2.ShipmentRateDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored; the dependencies are the scope's ZalviViaApiService and
 * crash reporter.
 */
val ZalviViaRepositoryDefinition: Function2<Scope, DefinitionParameters, ShipmentRateDataSource> = { single, _ ->
    ZalviViaRepository(
        ZalviViaDataSource(single.get<ZalviViaApiService>(), single.get())
    )
}
