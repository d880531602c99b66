/*
 * Pairs an alias with a favourite id; either may be null.
 */
package es.mellania.widget.domain.profile

data class ModifyAliasFavouriteRequestService(val alias: String?, val favouriteId: String?)
