/*
 * Handles a successful favourite lookup by clearing the loading flag and posting the result, which
 * may be null, to favourite.
 */
package es.mellania.widget.presentation.search

import es.mellania.widget.domain.FavouriteSharedPreferences

class IsFromFavouriteSuccessHandler(private val model: BarcodeViewModel): Function1<FavouriteSharedPreferences?, Unit> {
    override fun invoke(p1: FavouriteSharedPreferences?) {
        model.loading.postValue(false)
        model.favourite.postValue(p1)
    }
}
