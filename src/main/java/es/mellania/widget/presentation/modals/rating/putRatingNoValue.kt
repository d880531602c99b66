/*
 * Records the text "true" under "ratingNo", for getRatingValue to read back later.
 */
package es.mellania.widget.presentation.modals.rating

import es.mellania.widget.domain.commons.PutInPersistenceUseCase

suspend fun putRatingNoValue(putInPersistenceUseCase: PutInPersistenceUseCase) =
    putInPersistenceUseCase.execute("ratingNo" to true.toString())
