/*
 * Saves a string under a key via StorageRepository.saveValue; the pair's first element is the key,
 * the second the value.
 */
package es.mellania.widget.domain.commons

import app.common.result.Result2 as Result
import app.common.result.StorageRepository

class PutInPersistenceUseCase(
    private val repository: StorageRepository
) {

    /**
     * Success rewraps saveValue's own value, not the saved string; Failure returns unchanged.
     */
    suspend fun execute(params:  Pair<String, String>): Result<Exception, String> =
        when (val result =
            repository.saveValue(params.first, params.second)) {
            is Result.Success -> Result.Success(result.value)
            is  Result.Failure -> result
        }

}
