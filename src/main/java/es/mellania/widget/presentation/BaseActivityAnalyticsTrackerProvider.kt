/*
 * Resolves the AnalyticsTracker from the Koin container reached through the given
 * ComponentCallbacks each time it is invoked, so nothing is looked up until the tracker is first
 * needed.
 */
package es.mellania.widget.presentation

import android.content.ComponentCallbacks
import app.analytics.AnalyticsTracker
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BaseActivityAnalyticsTrackerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<AnalyticsTracker> {
    override fun invoke(): AnalyticsTracker {
        // Whether every call returns a shared or a fresh tracker depends on how its Koin
        // definition is declared.
        return componentCallbacks.getKoin().get<AnalyticsTracker>(qualifier, parameters)
    }
}
