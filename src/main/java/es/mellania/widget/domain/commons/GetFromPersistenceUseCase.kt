/*
 * Reads the string stored under a key through StorageRepository.readString, with no change to key
 * or result.
 */
package es.mellania.widget.domain.commons

import app.common.result.Result2 as Result
import app.common.result.StorageRepository

class GetFromPersistenceUseCase(private val repository: StorageRepository) {

    suspend fun execute(params: String): Result<Exception, String> {
        // A Failure passes through untouched, keeping its original Exception.
        return when (val result = repository.readString(params)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> result
        }
    }

}
