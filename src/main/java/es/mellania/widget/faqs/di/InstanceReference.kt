/*
 * Exposes the companion's `_instance` field as a Kotlin mutable property reference, so holders of
 * the reference can read or replace the shared FaqsProvider.
 */
package es.mellania.widget.faqs.di

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable property reference to [FaqsProvider.Companion]'s `_instance`.
 */
class InstanceReference(
    receiver: FaqsProvider.Companion
) : MutablePropertyReference0Impl(
    receiver,
    FaqsProvider.Companion::class.java,
    "_instance",
    "get_instance()Les/mellania/widget/faqs/di/FaqsProvider;",
    0
) {
    override fun get(): Any {
        return (this.receiver as FaqsProvider.Companion)._instance
    }

    /**
     * The cast rejects null and any non-FaqsProvider value with an exception before the field
     * changes.
     */
    override fun set(value: Any?) {
        (this.receiver as FaqsProvider.Companion)._instance = value as FaqsProvider
    }
}
