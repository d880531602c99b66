/*
 * Supplies Koin with a new IbanLetterConverter on each invocation of this definition, which needs
 * no scope lookups.
 */
package es.mellania.widget.domain.di

import iban.validation.IbanLetterConverter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IbanLetterConverterFactory : (Scope, DefinitionParameters) -> IbanLetterConverter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IbanLetterConverter {
        return IbanLetterConverter()
    }
}
