package es.mellania.widget.presentation.navigation.coordinator

/**
 * First callback for the in-maintenance dialog. Does nothing.
 */
class InMaintenanceCallback1 : () -> Unit {

    /**
     * Invoking this has no effect; the dialog's own dismissal is the only outcome.
     */
    override fun invoke() {
    }
}
