/*
 * Reads the "ratingNo" entry, which putRatingNoValue sets to "true" and putRatingValue to "false".
 */
package es.mellania.widget.presentation.modals.rating

import es.mellania.widget.domain.commons.GetFromPersistenceUseCase

suspend fun getRatingValue(getFromPersistenceUseCase: GetFromPersistenceUseCase) =
    getFromPersistenceUseCase.execute("ratingNo")
