package es.mellania.widget.data.network.model

/**
 * Error body of a card lookup that found no card.
 */
data class ResponseCardNotFoundModel(val error: ResponseCardNotFoundError? = null)
