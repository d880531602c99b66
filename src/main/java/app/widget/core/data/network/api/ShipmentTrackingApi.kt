/*
 * Declares an interface with no members, so it defines no requests.
 */
package app.widget.core.data.network.api

interface ShipmentTrackingApi
