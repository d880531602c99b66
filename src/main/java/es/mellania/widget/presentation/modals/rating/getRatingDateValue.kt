/*
 * Reads back, while suspended, the string stored under the "ratingDate" key, which
 * putRatingDateValue writes.
 */
package es.mellania.widget.presentation.modals.rating

import es.mellania.widget.domain.commons.GetFromPersistenceUseCase

suspend fun getRatingDateValue(getFromPersistenceUseCase: GetFromPersistenceUseCase) =
    getFromPersistenceUseCase.execute("ratingDate")
