/*
 * Favourites to sync; each needs a code, but its description may be null.
 */
package es.mellania.widget.domain.profile

data class SyncFavouritesRequestService(val favourites: List<Shipment>) {
    data class Shipment(val description: String?, val code: String)
}
