/*
 * Obtains the SessionStore from Koin through the given ComponentCallbacks every time it is
 * invoked, forwarding the optional qualifier and parameter factory so callers can choose the
 * definition.
 */
package es.mellania.widget.presentation

import android.content.ComponentCallbacks
import app.masterdata.data.SessionStore
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BaseActivitySessionStoreProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<SessionStore> {
    override fun invoke(): SessionStore {
        // The Koin definition determines whether every call sees one SessionStore.
        return componentCallbacks.getKoin().get<SessionStore>(qualifier, parameters)
    }
}
