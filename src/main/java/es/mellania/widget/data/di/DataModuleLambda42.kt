/*
 * Koin definition function that builds a MailboxUseCase, looking up its API client and error
 * reporter in the scope by type.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.usecase.MailboxUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DataModuleLambda42 : Function2<Scope, DefinitionParameters, MailboxUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) : MailboxUseCase {
        // Named arguments keep each lookup bound to the right parameter even if the constructor's
        // order changes, and parameters is never read.
        return MailboxUseCase(
            mailboxApi = scope.get(),
            errorReporter = scope.get(),
        )
    }
}
