/*
 * Lazily created singleton that hands out one shared navigator lifecycle object, imported here
 * under the alias ConnectivityMonitor.
 */
package com.quadevio.android.core.navigation.di

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle as ConnectivityMonitor

class CoreNavigationProvider private constructor() {

    companion object {
        /**
         * Built on first access, and lazy's default mode synchronises that creation across
         * threads.
         */
        val instance: CoreNavigationProvider by lazy { CoreNavigationProvider() }
    }

    val provideNavigatorLifecycle: ConnectivityMonitor by lazy { ConnectivityMonitor() }
}
