package es.mellania.widget.domain.model

/**
 * Kind of document the document service returns; type is the value it is asked for.
 */
enum class DocumentType(val type: String) {
    IXLELIO("IXLELIO"),
    CUSTOMS("CUSTOMS")
}
