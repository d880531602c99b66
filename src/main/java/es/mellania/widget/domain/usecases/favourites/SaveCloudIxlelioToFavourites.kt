package es.mellania.widget.domain.usecases.favourites

import app.error.SearchFilter
import app.data.remote2.FavouriteDataSource
import app.usecase.BaseUseCase
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.profile.SaveFavouriteRequestService
import w.b.a

class SaveCloudIxlelioToFavourites(private val repository: FavouriteDataSource) :
    BaseUseCase<List<FavouriteSharedPreferences>,
            SaveCloudIxlelioToFavourites.RunParams>() {
    /**
     * RunParams has no fields, so only whether it is present matters.
     */
    class RunParams

    override suspend fun run(params: RunParams?): a<SearchFilter, List<FavouriteSharedPreferences>> {
        // A null params stops here with a NameFilter, before any repository call.
        if (params !is RunParams) return a.b(SearchFilter.NameFilter("favourite data"))
        val service = SaveFavouriteRequestService(dataList = null, token = "")
        return repository.getFavourites(service = service)
    }
}
