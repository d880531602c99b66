package app.faqs.datasource

/**
 * FAQ backend, created on the FAQ base URL with Moshi.
 */
interface FaqsApi
