package es.mellania.widget.domain.model

import java.io.Serializable

/**
 * A pre-registration code of the user, also a row of his past shipments.
 */
data class MyCodeElement(
    override val code: String,
    override val type: String,
    override val alias: String,
    override val receiver: String,
    override val address: String,
    override val info: String,
    override val date: String,
    val expired: Boolean,
    override val sourceLocationType: SourceLocationType
) : Serializable, HistoricalElement
