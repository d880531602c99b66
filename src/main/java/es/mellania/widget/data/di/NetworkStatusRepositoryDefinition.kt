/*
 * Koin builds a NetworkStatusRepository from one resolved dependency, exposed as
 * NetworkStatusSource.
 */
package es.mellania.widget.data.di

import app.data.remote.NetworkStatusRepository
import app.data.remote2.NetworkStatusSource
import org.koin.core.definition.Definition

val NetworkStatusRepositoryDefinition: Definition<NetworkStatusSource> = {
    NetworkStatusRepository(
        get()
    )
}
