package es.mellania.widget.domain.model

/**
 * The user's past shipments; a null list means the service sent none.
 */
data class HistoricalResponse(val historical: List<MyCodeElement>?)
