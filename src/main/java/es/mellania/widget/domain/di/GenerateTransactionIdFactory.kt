/*
 * Supplies Koin with a fresh GenerateTransactionId each time this definition is invoked, and takes
 * no dependencies from the scope.
 */
package es.mellania.widget.domain.di

import app.transaction.usecase.GenerateTransactionId
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GenerateTransactionIdFactory : (Scope, DefinitionParameters) -> GenerateTransactionId {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GenerateTransactionId {
        return GenerateTransactionId()
    }
}
