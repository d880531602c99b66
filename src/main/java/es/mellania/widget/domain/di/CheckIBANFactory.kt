/*
 * Supplies Koin with a new CheckIBAN instance each time this definition is invoked, and needs
 * nothing from the scope.
 */
package es.mellania.widget.domain.di

import es.mellania.widget.domain.usecases.iban.CheckIBAN
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckIBANFactory : (Scope, DefinitionParameters) -> CheckIBAN {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckIBAN {
        return CheckIBAN()
    }
}
