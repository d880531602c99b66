/*
 * Records a search in the recent-search list. It reads the JSON stored under the shared key,
 * parses it with Gson, keeps each magicKey once with the newest entry last, and writes the whole
 * list back. Read and write Failures pass through. On success the caller gets the string the put
 * use case returned, not the list.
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

class SaveRecentSearchUseCase(
    private val obtainData: GetFromPersistenceUseCase,
    private val saveData: PutInPersistenceUseCase
) {

    private val key = "recentSearches"

    suspend fun execute(params: SuggestionAddressSharedPreferences?): Result<Exception, String> =
        when (val result = obtainData.execute(key)) {
            is Failure -> result
            is Success -> {
                val gson = Gson()
                val list: MutableList<SuggestionAddressSharedPreferences?> =
                    when (result.value.length) {
                        0 -> mutableListOf()
                        else -> gson.fromJson(
                            result.value,
                            object : TypeToken<MutableList<SuggestionAddressSharedPreferences>>() {}.type
                        )
                    }
                // Drops an earlier search with the same magic key and appends the new one
                list.remove(list.find {
                    // Both assertions expect non-null values: a null params or a null stored entry
                    // throws here. With an empty list the lambda never runs, so params is appended
                    // as is.
                    it!!.magicKey == (params as SuggestionAddressSharedPreferences).magicKey
                })
                list.add(params)
                val json = gson.toJson(list)
                when (val saveValue = saveData.execute(Pair(key, json))) {
                    is Success -> Success(saveValue.value)
                    is Failure -> saveValue
                }
            }
        }

}
