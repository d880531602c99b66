package es.mellania.widget.domain.model

/**
 * The filters of the managed shipments, in the order their cells show them.
 */
enum class FilterType {
    DELIVERED, RECEIVED, EXPEDITIONS, ASSOCIATED, APPOINTMENT, IXLELIO, NOT_FOLLOWED
}
