/*
 * Koin definition that builds DeleteAppointmentUseCase, with get() resolving its repository by
 * type whenever Koin invokes the lambda.
 */
package es.mellania.widget.domain.di

import app.appointment.usecase.DeleteAppointmentUseCase
import org.koin.core.definition.Definition

val DeleteAppointmentUseCaseDefinition: Definition<DeleteAppointmentUseCase> = {
    DeleteAppointmentUseCase(
        repository = get()
    )
}
