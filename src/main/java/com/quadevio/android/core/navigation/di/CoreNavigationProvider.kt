package com.quadevio.android.core.navigation.di

import es.mellania.widget.presentation.navigation.base.NavigatorLifecycle

class CoreNavigationProvider private constructor() {

    companion object {
        /**
         * Built on first access; lazy's default synchronized mode keeps one instance across
         * threads.
         */
        val instance: CoreNavigationProvider by lazy { CoreNavigationProvider() }
    }

    /**
     * A single NavigatorLifecycle per provider, created on first read.
     */
    val provideNavigatorLifecycle: NavigatorLifecycle by lazy { NavigatorLifecycle() }
}
