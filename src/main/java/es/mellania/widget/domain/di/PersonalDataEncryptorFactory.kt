/*
 * Koin definition function that creates a PersonalDataEncryptor with no dependencies.
 */
package es.mellania.widget.domain.di

import app.auth.data.PersonalDataEncryptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PersonalDataEncryptorFactory : (Scope, DefinitionParameters) -> PersonalDataEncryptor {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): PersonalDataEncryptor {
        // Each call constructs a new encryptor and reads nothing from the scope.
        return PersonalDataEncryptor()
    }
}
