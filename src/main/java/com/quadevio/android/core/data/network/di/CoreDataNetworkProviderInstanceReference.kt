/*
 * Exposes the companion's _instance field as a mutable property reference, so get and set read and
 * write that field directly through the given companion receiver.
 */
package com.quadevio.android.core.data.network.di

import kotlin.jvm.internal.MutablePropertyReference0Impl

class CoreDataNetworkProviderInstanceReference(

    receiver: CoreDataNetworkProvider.Companion

) : MutablePropertyReference0Impl(
    receiver,
    CoreDataNetworkProvider.Companion::class.java,
    "_instance",
    "get_instance()Lcom/quadevio/android/core/data/network/di/CoreDataNetworkProvider;",
    0
) {

    override fun get(): Any? {
        return (receiver as CoreDataNetworkProvider.Companion)._instance
    }

    /**
     * A null or non-provider value fails the cast and throws before the field changes.
     */
    override fun set(value: Any?) {
        (receiver as CoreDataNetworkProvider.Companion)._instance = value as CoreDataNetworkProvider
    }
}
