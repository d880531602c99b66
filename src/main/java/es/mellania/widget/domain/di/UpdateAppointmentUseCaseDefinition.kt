/*
 * Koin definition that builds UpdateAppointmentUseCase, and resolution fails if no binding exists
 * for the repository's type.
 */
package es.mellania.widget.domain.di

import app.appointment.usecase.UpdateAppointmentUseCase
import org.koin.core.definition.Definition

val UpdateAppointmentUseCaseDefinition: Definition<UpdateAppointmentUseCase> = {
    UpdateAppointmentUseCase(
        repository = get()
    )
}
