package es.mellania.widget.presentation.search

/**
 * Eventos del mapa: error en el código postal y cambios de estado del zoom.
 * */
sealed class MapEvent{
    data class ErrorPostalCode(val error: String) : MapEvent()

    /**
     * Wraps a ZoomState so zoom changes travel as one MapEvent.
     */
    data class ZoomEvent(val state: ZoomState): MapEvent()
    enum class ZoomState{
        ALLIN, CITYQUIT, MAILQUIT, OFFICEQUIT
    }
}
