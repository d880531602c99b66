/*
 * Builds an AppointmentDialogPresenter around the AppointmentDialogNavigator taken from the Koin
 * scope, so a navigator definition must be resolvable in that scope.
 */
package es.mellania.widget.presentation.di

import app.appointment.dialogs.AppointmentDialogNavigator
import app.appointment.dialogs.AppointmentDialogPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentDialogPresenterFactory : (Scope, DefinitionParameters) -> AppointmentDialogPresenter {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AppointmentDialogPresenter =
        AppointmentDialogPresenter(scope.get(AppointmentDialogNavigator::class, null, null))
}
