package es.mellania.widget.presentation.modals

/**
 * Shared singleton usable as any () -> Unit callback; invoking it does nothing.
 */
object OnDialogCancelAction : () -> Unit {
    override fun invoke() {
        // nothing to be done
    }
}
