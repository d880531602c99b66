/*
 * A mutable property reference bound to CoreDataProvider's companion. It reads and writes
 * CoreDataProvider._instance directly, so whoever holds the reference can get or replace the
 * shared provider instance.
 */
package com.quadevio.android.core.data.di

import kotlin.jvm.internal.MutablePropertyReference0Impl

class CoreDataProviderInstanceReference(receiver: CoreDataProvider.Companion) : MutablePropertyReference0Impl(receiver, CoreDataProvider.Companion::class.java, "_instance", "get_instance()Lcom/quadevio/android/core/data/di/CoreDataProvider;", 0) {
    override fun get(): Any? {
        return CoreDataProvider._instance
    }

    override fun set(value: Any?) {
        // The cast rejects null and anything that is not a CoreDataProvider by throwing, so the
        // field is never set to such a value.
        CoreDataProvider._instance = value as CoreDataProvider
    }
}
