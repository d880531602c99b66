/*
 * Loads the recent-search list by reading the JSON string stored under the shared key and parsing
 * it with Gson. It returns an empty list when the stored value is empty and passes any read
 * Failure through.
 */
package es.mellania.widget.domain.recents

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.commons.GetFromPersistenceUseCase
import app.common.result.Result2 as Result
import app.common.result.Result2.Failure
import app.common.result.Result2.Success

class GetRecentSearchListUseCase(private val obtainData: GetFromPersistenceUseCase) {

    private val key = "recentSearches"

    suspend fun execute(): Result<Exception, List<SuggestionAddressSharedPreferences>> =
        when (val result = obtainData.execute(key)) {
            is Failure -> result
            is Success -> when (result.value.length) {
                // An empty stored value short-circuits here, so Gson is never given an empty
                // string.
                0 -> Success(emptyList())
                else -> {
                    val list: List<SuggestionAddressSharedPreferences> = Gson().fromJson(
                        result.value,
                        object : TypeToken<List<SuggestionAddressSharedPreferences>>() {}.type
                    )
                    // toList hands back a copy rather than the parsed instance.
                    Success(list.toList())
                }
            }
        }

}
