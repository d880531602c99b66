/*
 * Koin builds a NetworkStatusHandler from the Android context registered at Koin startup, which
 * must be present, plus a resolved crashLogger.
 */
package es.mellania.widget.data.di

import es.mellania.widget.data.base.network.utils.NetworkStatusHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val NetworkStatusHandlerDefinition: Definition<NetworkStatusHandler> =
    {
        NetworkStatusHandler(
            context = androidContext(),
            crashLogger = get()
        )
    }
