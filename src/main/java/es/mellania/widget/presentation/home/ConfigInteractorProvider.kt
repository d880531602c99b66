/*
 * Resolves a ConfigInteractor on demand. Each invoke asks the Koin container, reached through the
 * component callbacks, for it with the stored qualifier and parameters.
 */
package es.mellania.widget.presentation.home

import android.content.ComponentCallbacks
import app.common.result.ConfigInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigInteractorProvider (val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<ConfigInteractor>
{
    override fun invoke() : ConfigInteractor = callbacks.getKoin().get(ConfigInteractor::class, qualifier, parameters)
}
