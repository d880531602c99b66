/*
 * Saves a recent entry through the auth repository and turns the recents it returns into a list of
 * SuggestionAddressSharedPreferences for the caller, while repository failures are passed back
 * unchanged.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.Result2 as Result
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.profile.SaveRecentRequestService

class SaveCloudRecentUseCase(private val repository: AuthRepository) {
    suspend fun execute(params: SaveRecentRequestService): Result<Exception, List<SuggestionAddressSharedPreferences>> {
        val result = repository.saveRecent(params)
        return when (result) {
            is Result.Success -> {
                // A null recents list gives an empty list instead of a failure, and each item's
                // recentId becomes the id field.
                val listRecents = result.value.recents?.map { item ->
                    SuggestionAddressSharedPreferences(
                        text = item.text,
                        magicKey = item.magicKey,
                        id = item.recentId
                    )
                } ?: emptyList()

                Result.Success(listRecents)
            }
            is Result.Failure -> result
        }
    }
}
