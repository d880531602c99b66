/*
 * Supplies Koin with a new IbanLengthValidator on each invocation of this definition, which needs
 * no scope lookups.
 */
package es.mellania.widget.domain.di

import iban.validation.IbanLengthValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IbanLengthValidatorFactory : (Scope, DefinitionParameters) -> IbanLengthValidator {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IbanLengthValidator {
        return IbanLengthValidator()
    }
}
