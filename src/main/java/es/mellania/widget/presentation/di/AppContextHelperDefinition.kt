/*
 * Builds an AppContextHelper for Koin, resolving both constructor arguments by type from the given
 * scope.
 */
package es.mellania.widget.presentation.di

import app.appointment.date.AppContextHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val AppContextHelperDefinition: (Scope, DefinitionParameters) -> AppContextHelper = { s, _ ->
    AppContextHelper(s.get(), s.get())
}
