package es.mellania.widget.domain.model

import java.io.Serializable

/**
 * The PDF a burofax sends: its file name and size as the picker gave them, where its copy is kept,
 * the alias the user gave it, its pages once counted, and whether proof of delivery by hand (pee)
 * was asked for.
 */
data class Attachment(
    var fileName: String? = null,
    var size: Float = 0f,
    var path: String? = null,
    var alias: String? = null,
    var pages: Int = 0,
    var pee: Boolean = false,
    /** Whether a certified copy of the PDF is kept (custody), as a sent burofax may ask. */
    var custody: Boolean = false
) : Serializable
