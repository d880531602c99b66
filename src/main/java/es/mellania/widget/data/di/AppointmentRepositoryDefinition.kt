/*
 * Supplies a Koin definition that builds an AppointmentDataSource by wrapping a network datasource
 * in an AppointmentRepository.
 */
package es.mellania.widget.data.di

import app.data.datasource.AppointmentNetworkDatasource
import app.data.remote.AppointmentRepository
import app.shared.core.data.service.AppointmentApiService
import app.data.appointment.AppointmentDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored; the datasource's second argument is resolved from the scope by the type
 * its constructor expects.
 */
val AppointmentRepositoryDefinition: Function2<Scope, DefinitionParameters, AppointmentDataSource> =
    { single, _ ->      AppointmentRepository(
        AppointmentNetworkDatasource(single.get<AppointmentApiService>(), single.get())
    )
    }
