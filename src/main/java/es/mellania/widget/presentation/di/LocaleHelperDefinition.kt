/*
 * Registers LocaleHelper with Koin, resolving its single constructor dependency from the scope by
 * type.
 */
package es.mellania.widget.presentation.di

import app.mobile.client.nav.home.message.LocaleHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val localeHelperDefinition: (Scope, DefinitionParameters) -> LocaleHelper = { scope, _ ->
    LocaleHelper(scope.get())
}
