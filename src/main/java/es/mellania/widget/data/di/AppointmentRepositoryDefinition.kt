package es.mellania.widget.data.di

import app.shared.core.data.repository.AppointmentRepository
import app.shared.core.data.service.AppointmentApiService
import app.shared.core.domain.appointment.AppointmentDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the repository from the scope's AppointmentApiService and ignores
 * parameters.
 */
val AppointmentRepositoryDefinition: Function2<Scope, DefinitionParameters, AppointmentDataSource> =
    { single, _ ->      AppointmentRepository(
        single.get<AppointmentApiService>()
    )
    }
