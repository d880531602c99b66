package app.network.api

/**
 * Held by PaymentDatasource; the payment calls go through PaymentGatewayApiService.
 */
interface PaymentApi
