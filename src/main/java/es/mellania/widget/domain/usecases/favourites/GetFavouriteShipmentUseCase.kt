/*
 * Looks up one favourite in the Gson-encoded list stored under "favouritesDescription" and returns
 * a fresh copy of the first entry whose value matches params.
 */
package es.mellania.widget.domain.usecases.favourites

import app.common.result.Result2 as Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import java.util.Locale

class GetFavouriteShipmentUseCase(
    private val persistenceUseCase: GetFromPersistenceUseCase
) {

    suspend fun execute(params: String): Result<Exception, FavouriteSharedPreferences?> {
        val result = persistenceUseCase.execute("favouritesDescription")
        return when (result) {
            is Result.Success -> {
                val value = result.value
                // An empty stored string is read as an empty list, so the lookup then finds
                // nothing.
                val list: MutableList<FavouriteSharedPreferences> = if(value.isNotEmpty()){
                    val gson = Gson()
                    gson.fromJson(value, object : TypeToken<MutableList<FavouriteSharedPreferences>>() {}.type)
                }else{
                    mutableListOf()
                }
                // Case-insensitive match on the stored value
                val data = list.firstOrNull { it.value.uppercase(Locale.getDefault()) == params.uppercase(Locale.getDefault()) }
                if(data!=null){
                    // Builds a new FavouriteSharedPreferences from value, description and id
                    // instead of returning the decoded instance.
                    Result.Success(FavouriteSharedPreferences(data.value, data.description, data.id))
                }else{
                    // No match is still Success, carrying null; only a read failure produces
                    // Failure. For example, params "abc" finds a stored "ABC", but "ab" does not.
                    Result.Success(null)
                }
            }
            is Result.Failure -> result
        }
    }
}
