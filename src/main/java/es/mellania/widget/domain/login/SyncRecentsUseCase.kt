/*
 * Fetches recent entries through the repository and reshapes each one into a
 * SuggestionAddressSharedPreferences. A failure result is returned unchanged.
 */
package es.mellania.widget.domain.login

import app.auth.data.AuthRepository
import app.common.result.Result2 as Result
import es.mellania.widget.domain.SuggestionAddressSharedPreferences
import es.mellania.widget.domain.profile.SyncRecentsRequestService

class SyncRecentsUseCase(private val repository: AuthRepository) {

    suspend fun execute(service: SyncRecentsRequestService): Result<Exception, List<SuggestionAddressSharedPreferences>> {
        return when (val result = repository.syncRecents(service)) {
            is Result.Success -> Result.Success(
                result.value.recents?.map {
                    // recentId becomes id. If recents is null, the map is skipped and the success
                    // holds an empty list, so callers never see null.
                    SuggestionAddressSharedPreferences(
                        text = it.text,
                        magicKey = it.magicKey,
                        id = it.recentId
                    )
                } ?: emptyList()
            )

            is Result.Failure -> result
        }
    }
}
