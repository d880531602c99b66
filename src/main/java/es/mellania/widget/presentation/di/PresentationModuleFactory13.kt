/*
 * Gives Koin a new ProfileNavigator on each invocation, built with no arguments; neither the scope
 * nor the definition parameters are used.
 */
package es.mellania.widget.presentation.di

import m.a.a.b.dialog.persistence.ProfileNavigator
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object PresentationModuleFactory13 : (Scope, DefinitionParameters) -> ProfileNavigator {
    override fun invoke(scope: Scope, it: DefinitionParameters): ProfileNavigator {
        return ProfileNavigator()
    }
}
