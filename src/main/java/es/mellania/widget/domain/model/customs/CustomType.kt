package es.mellania.widget.domain.model.customs

/** Trámite de aduanas que abre el localizador: pendiente de tramitar o trámites realizados. */
enum class CustomType { PENDING_PROCESSING, PROCEDURES_CARRIED_OUT }
