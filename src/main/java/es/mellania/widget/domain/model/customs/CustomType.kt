package es.mellania.widget.domain.model.customs

/**
 * Which customs list the customs screen opens on.
 */
enum class CustomType { PENDING_PROCESSING, PROCEDURES_CARRIED_OUT }
