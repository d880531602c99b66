/*
 * Holds the application context and builds the permissions component lazily on first access.
 * getInstance, under a lock on the companion, returns the provider held by the reference, or
 * creates one and stores it there.
 */
package com.quadevio.android.core.data.di

import android.content.Context
import com.quadevio.android.core.data.permissions.CorePermissions

class CoreDataProvider(val context: Context) {

    val permissions: Lazy<CorePermissions> = lazy(CorePermissionsFactory(this))

    companion object {
        var _instance: CoreDataProvider? = null

        fun getInstance(context: Context): CoreDataProvider = synchronized(this) {
            val reference = CoreDataProviderInstanceReference(this)
            reference.get() as CoreDataProvider? ?: create(context).also { reference.set(it) }
        }

        // Keeps the application context, so the provider holds no activity.
        fun create(context: Context): CoreDataProvider = CoreDataProvider(context.applicationContext)
    }
}
