/*
 * Koin builds a HistoricalRepository from one container-resolved dependency, exposed only as
 * HistoricalDataSource.
 */
package es.mellania.widget.data.di

import app.data.remote.HistoricalRepository
import app.data.remote2.HistoricalDataSource
import org.koin.core.definition.Definition

val HistoricalRepositoryDefinition: Definition<HistoricalDataSource> = {
    HistoricalRepository(
        get()
    )
}
