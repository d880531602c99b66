/*
 * Overrides BaseUseCase's run to fetch favourites from the remote data source and returns that
 * source's Either result directly, with no mapping.
 */
package es.mellania.widget.domain.usecases.favourites

import app.error.SearchFilter
import app.data.remote2.FavouriteDataSource
import app.usecase.BaseUseCase
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SaveFavouriteRequestService
import arrow.core.Either

class SaveCloudIxlelioToFavourites(private val repository: FavouriteDataSource) :
    BaseUseCase<List<FavouriteSharedPreferences>,
            SaveCloudIxlelioToFavourites.RunParams>() {
    class RunParams

    override suspend fun run(params: RunParams?): Either<SearchFilter, List<FavouriteSharedPreferences>> {
        // Because params is typed RunParams?, this check only fails for null, which yields Left
        // instead of a request.
        if (params !is RunParams) return Either.Left(SearchFilter.NameFilter("favourite data"))
        // The request has no shipment code and an empty description, and it goes to getFavourites.
        val service = SaveFavouriteRequestService(shipmentCode = null, description = "")
        return repository.getFavourites(service = service)
    }
}
