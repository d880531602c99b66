package app.token

/**
 * Source of the shipment token that a shared link carries.
 */
interface TokenDataSource
