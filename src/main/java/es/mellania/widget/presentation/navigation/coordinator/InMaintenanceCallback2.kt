package es.mellania.widget.presentation.navigation.coordinator

/**
 * Second callback for the in-maintenance dialog. Does nothing.
 */
class InMaintenanceCallback2 : () -> Unit {

    /**
     * Same empty behaviour as the first callback, so either can be passed.
     */
    override fun invoke() {
    }
}
