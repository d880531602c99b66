/*
 * Koin builds a MyCodesRepository from one resolved dependency, exposed as MyCodesDataSource.
 */
package es.mellania.widget.data.di

import app.data.remote.MyCodesRepository
import app.data.remote2.MyCodesDataSource
import org.koin.core.definition.Definition

val MyCodesRepositoryDefinition: Definition<MyCodesDataSource> = {
    MyCodesRepository(
        get()
    )
}
