/*
 * Resolves the TokenDataSource from the Koin container of the given ComponentCallbacks on every
 * invoke, passing through the optional qualifier and parameter factory so the lookup happens only
 * when needed.
 */
package es.mellania.widget.presentation

import android.content.ComponentCallbacks
import app.token.TokenDataSource
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BaseActivityTokenDataSourceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<TokenDataSource> {
    override fun invoke(): TokenDataSource {
        // Whether calls share one TokenDataSource depends on its Koin definition.
        return componentCallbacks.getKoin().get<TokenDataSource>(qualifier, parameters)
    }
}
