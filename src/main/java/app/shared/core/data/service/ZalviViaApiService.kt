package app.shared.core.data.service

/**
 * Simple-shipment service; ZalviViaRepository answers rates and prices without calling it.
 */
interface ZalviViaApiService
