package es.mellania.widget.domain.model

/**
 * A row of the user's past shipments: the same data as a pre-registration code's (MyCodeElement).
 */
interface HistoricalElement {
    val code: String
    val type: String
    val alias: String
    val receiver: String
    val address: String
    val info: String
    val date: String
    val sourceLocationType: SourceLocationType
}
