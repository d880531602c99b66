/*
 * Stores under "ratingDate" the moment fifteen days from now, as epoch milliseconds written as
 * decimal text.
 */
package es.mellania.widget.presentation.modals.rating

import es.mellania.widget.domain.commons.PutInPersistenceUseCase
import java.util.Calendar

suspend fun putRatingDateValue(putInPersistenceUseCase: PutInPersistenceUseCase) = run {
    val c = Calendar.getInstance();
    // Calendar.add moves month and year along when fifteen days cross their ends.
    c.add(Calendar.DAY_OF_YEAR, 15);
    putInPersistenceUseCase.execute("ratingDate" to c.timeInMillis.toString())
}
