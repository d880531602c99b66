package app.network.api

/**
 * Retrofit service with no call of its own yet; its datasource only holds it.
 */
interface PaymentApi
