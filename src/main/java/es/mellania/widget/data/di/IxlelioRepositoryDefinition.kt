package es.mellania.widget.data.di

import app.data.remote.IxlelioRepository
import app.data.remote2.IxlelioDataSource
import org.koin.core.definition.Definition

/**
 * Callers must inject IxlelioDataSource, because that is the only type this single is registered
 * under.
 */
val IxlelioRepositoryDefinition: Definition<IxlelioDataSource> = {
    IxlelioRepository(
        get()
    )
}
