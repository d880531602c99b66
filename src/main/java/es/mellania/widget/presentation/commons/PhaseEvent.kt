package es.mellania.widget.presentation.commons

/**
 * Fase de un envío en el localizador, de la fase 1 (admitido) a la 4 (entregado).
 */
enum class PhaseEvent {
    PREADMITTED, ONTHEWAY, ONDELIVERY, DELIVERED;

    companion object {
        /** Una fase desconocida cuenta como admitido. */
        fun of(fase: Int): PhaseEvent = values().getOrElse(fase - 1) { PREADMITTED }
    }
}
