package es.mellania.widget.domain.profile

/**
 * Favoritos del usuario en la nube tras una consulta, sincronización o borrado.
 */
data class SyncFavouritesService(val favourites: List<Favourite>?) {
    data class Favourite(val id: String?, val code: String?, val description: String?)
}
