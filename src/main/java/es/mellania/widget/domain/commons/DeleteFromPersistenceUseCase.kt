/*
 * Deletes the value stored under a key by delegating to StorageRepository.deleteValue, passing its
 * outcome back.
 */
package es.mellania.widget.domain.commons

import app.common.result.Result2 as Result
import app.common.result.StorageRepository

class DeleteFromPersistenceUseCase(private val repository: StorageRepository) {

    suspend fun execute(params: String) : Result<Exception,String> {
        // Success is rebuilt around the same value; Failure returns as is.
        return when(val result =  repository.deleteValue(params)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> result
        }
    }

}
