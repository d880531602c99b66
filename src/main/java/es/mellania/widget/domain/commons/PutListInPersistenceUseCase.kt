package es.mellania.widget.domain.commons

import app.common.result.Result2 as Result
import app.common.result.StorageRepository
import com.google.gson.Gson

internal class PutListInPersistenceUseCase(private val repository: StorageRepository) {

    suspend fun execute(params: Pair<String, List<String>>): Result<Exception, String> {
        // The list is stored as a single JSON string under the given key
        val gson = Gson()
        // For example listOf("a", "b") is saved as ["a","b"], and an empty list as [].
        val json = gson.toJson(params.second)
        // A failure passes through unchanged.
        return when (val result = repository.saveValue(params.first, json)) {
            is Result.Success -> Result.Success(result.value)
            is Result.Failure -> result
        }
    }
}
