/*
 * Removes a favourite from the JSON list kept under "favouritesDescription". It reads the list,
 * decodes it with Gson, drops the entry whose value equals params and writes the re-encoded list
 * back. A read failure returns before any write.
 */
package es.mellania.widget.domain.usecases.favourites

import app.common.result.Result2 as Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.mellania.widget.domain.FavouriteSharedPreferences
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase

class DeleteFavouriteUseCase(
    private val obtainData: GetFromPersistenceUseCase,
    private val saveData: PutInPersistenceUseCase
) {

    suspend fun execute(params: String): Result<Exception, Unit> {
        val response = obtainData.execute("favouritesDescription")
        return when (response) {
            is Result.Success -> {
                val gson = Gson()
                // An empty stored string counts as no favourites, and that empty list is still
                // saved back as "[]".
                val itemListSaved: MutableList<FavouriteSharedPreferences> = if (response.value.isNotEmpty()) {
                    gson.fromJson(response.value, object : TypeToken<MutableList<FavouriteSharedPreferences>>() {}.type)
                } else {
                    ArrayList()
                }
                // The match is exact and case-sensitive, and only the first match is removed; with
                // no match the list is rewritten unchanged.
                itemListSaved.firstOrNull{ it.value==params }?.let { itemListSaved.remove(it) }
                val jsonString = gson.toJson(itemListSaved)
                val data = Pair("favouritesDescription", jsonString)
                val sharedPrefResponse = saveData.execute(data)
                // A write failure is passed back as is.
                when (sharedPrefResponse) {
                    is Result.Success -> Result.Success(Unit)
                    is Result.Failure -> sharedPrefResponse
                }
            }
            is Result.Failure -> response
        }
    }
}
