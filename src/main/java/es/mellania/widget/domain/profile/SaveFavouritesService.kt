package es.mellania.widget.domain.profile

/**
 * Favoritos del usuario en la nube tras guardar o renombrar uno.
 */
data class SaveFavouritesService(val favourites: List<SyncFavouritesService.Favourite>?)
