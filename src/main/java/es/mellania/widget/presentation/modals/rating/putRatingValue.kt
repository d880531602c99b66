/*
 * Records the text "false" under "ratingNo", the same key that putRatingNoValue sets to "true".
 */
package es.mellania.widget.presentation.modals.rating

import es.mellania.widget.domain.commons.PutInPersistenceUseCase

suspend fun putRatingValue(putInPersistenceUseCase: PutInPersistenceUseCase) =
    putInPersistenceUseCase.execute("ratingNo" to false.toString())
