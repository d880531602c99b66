/*
 * Resolves the ConfigInteractor from the Koin container reachable through the given
 * ComponentCallbacks, deferring the lookup until invoke is called and forwarding the optional
 * qualifier and parameters unchanged.
 */
package es.mellania.widget.presentation

import android.content.ComponentCallbacks
import app.common.result.ConfigInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BaseActivityConfigInteractorProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ConfigInteractor> {
    override fun invoke(): ConfigInteractor {
        // The Koin definition decides whether each call shares one ConfigInteractor.
        return componentCallbacks.getKoin().get<ConfigInteractor>(qualifier, parameters)
    }
}
