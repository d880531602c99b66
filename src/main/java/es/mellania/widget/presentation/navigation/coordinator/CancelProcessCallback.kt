package es.mellania.widget.presentation.navigation.coordinator

/**
 * Callback for the cancel-process dialog. Does nothing.
 */
class CancelProcessCallback : () -> Unit {

    /**
     * Implements () -> Unit, so it can be passed wherever a plain function is expected.
     */
    override fun invoke() {
    }
}
