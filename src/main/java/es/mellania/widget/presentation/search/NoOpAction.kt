package es.mellania.widget.presentation.search

/**
 * One shared stateless instance. Calling it has no effect.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No hacer nada
    }
}
