/*
 * Runs the persistence delete use case with the fixed key "favouritesDescription". On success it
 * returns Unit instead of the delete's value, and on failure it forwards that failure unchanged.
 */
package es.mellania.widget.domain.usecases.favourites

import es.mellania.widget.domain.commons.DeleteFromPersistenceUseCase
import app.common.result.Result2
import app.common.result.Result2.Failure
import app.common.result.Result2.Success

class DeleteAllFavouritesUseCase(
    private val deleteUseCase: DeleteFromPersistenceUseCase,
) {

    suspend fun execute(): Result2<Exception, Unit> =
        when (val resultDeleteFavourites =
            deleteUseCase.execute("favouritesDescription")) {
            is Success -> Success(Unit)
            is Failure -> resultDeleteFavourites
        }
}
