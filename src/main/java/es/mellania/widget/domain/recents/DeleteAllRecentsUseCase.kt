/*
 * Clears every recent search by deleting the shared persistence key, mapping success to Unit and
 * passing any Failure through.
 */
package es.mellania.widget.domain.recents

import es.mellania.widget.domain.commons.DeleteFromPersistenceUseCase
import app.common.result.Result2 as Result
import app.common.result.Result2.Failure
import app.common.result.Result2.Success

class DeleteAllRecentsUseCase(private val deleteUseCase: DeleteFromPersistenceUseCase) {

    /**
     * The same key the other recent-search use cases read and write.
     */
    private val key = "recentSearches"

    suspend fun execute(): Result<Exception, Unit> {
        return when (val result = deleteUseCase.execute(key)) {
            is Failure -> result
            is Success -> Success(Unit)
        }
    }
}
