/*
 * Removes one saved search from the recent-search list. It reads the JSON string stored under the
 * shared key, parses it with Gson into a mutable list, removes the matching entry and writes the
 * whole list back. A read or write Failure is returned as is. On success the caller receives a
 * copy of the list exactly as it was saved.
 */
package es.mellania.widget.domain.recents

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import app.common.result.Result2 as Result
import app.common.result.Result2.Failure
import app.common.result.Result2.Success

class DeleteRecentSearchUseCase(
    private val obtainData: GetFromPersistenceUseCase,
    private val saveData: PutInPersistenceUseCase
) {

    private val key = "recentSearches"

    suspend fun execute(params: SuggestionAddressSharedPreferences): Result<Exception, List<SuggestionAddressSharedPreferences>> =
        when (val result = obtainData.execute(key)) {
            is Failure -> result
            is Success -> {
                val gson = Gson()
                val list: MutableList<SuggestionAddressSharedPreferences> =
                    when (result.value.length) {
                        // An empty stored value means no list exists yet, so it becomes an empty
                        // list without calling Gson.
                        0 -> mutableListOf()
                        else -> gson.fromJson(
                            result.value,
                            object : TypeToken<MutableList<SuggestionAddressSharedPreferences>>() {}.type
                        )
                    }
                // Removes the stored search with the same magic key, if any
                list.remove(list.find {
                    // Only the first match is removed. With no match, find gives null and remove
                    // leaves the list unchanged.
                    it.magicKey == params.magicKey
                })
                val json = gson.toJson(list)
                when (val saveValue = saveData.execute(Pair(key, json))) {
                    is Success -> Success(list.toList())
                    is Failure -> saveValue
                }
            }
        }

}
