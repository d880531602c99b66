/*
 * Reads the favourites JSON stored under "favouritesDescription" and decodes it with Gson into a
 * list, returning a read failure unchanged.
 */
package es.mellania.widget.domain.usecases.favourites

import app.common.result.Result2 as Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase

class GetFavouriteShipmentListUseCase(
    private val persistenceUseCase: GetFromPersistenceUseCase
) {

    suspend fun execute(): Result<Exception, List<FavouriteSharedPreferences>> {
        val result = persistenceUseCase.execute("favouritesDescription")
        return when (result) {
            is Result.Success -> {
                val value = result.value
                val gson = Gson()
                // An empty string yields an empty list without calling Gson, so callers get
                // Success with no items rather than an error.
                val listFavouriteSharedPreferences: List<FavouriteSharedPreferences> = if(value.isNotEmpty()){
                    gson.fromJson(value, object : TypeToken<List<FavouriteSharedPreferences>>() {}.type)
                }else{
                    mutableListOf()
                }
                // Items come back in stored order, with no filtering or sorting.
                Result.Success(listFavouriteSharedPreferences)
            }
            is Result.Failure -> result
        }
    }
}
