/*
 * Koin definition that builds BookAppointmentUseCase, with its repository resolved by type from
 * the scope.
 */
package es.mellania.widget.domain.di

import app.appointment.usecase.BookAppointmentUseCase
import org.koin.core.definition.Definition

val BookAppointmentUseCaseDefinition: Definition<BookAppointmentUseCase> = {
    BookAppointmentUseCase(
        repository = get()
    )
}
