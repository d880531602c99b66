/*
 * Supplies a new AppointmentDialogNavigator per call with no scope lookups, so it depends on no
 * other definitions.
 */
package es.mellania.widget.presentation.di

import app.appointment.dialogs.AppointmentDialogNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentDialogNavigatorFactory : (Scope, DefinitionParameters) -> AppointmentDialogNavigator {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AppointmentDialogNavigator = AppointmentDialogNavigator()
}
