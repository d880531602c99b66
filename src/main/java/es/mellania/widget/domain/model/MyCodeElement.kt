package es.mellania.widget.domain.model

import java.io.Serializable

data class MyCodeElement(
    val code: String,
    val type: String,
    val alias: String,
    val receiver: String,
    val address: String,
    val info: String,
    val date: String,
    val expired: Boolean,
    val sourceLocationType: SourceLocationType
) : Serializable
