package es.mellania.widget.presentation.modals

/**
 * Shared singleton usable as any () -> Unit callback; invoking it does nothing.
 * Shared no-op lambda; calling it does nothing and returns Unit.
 */
object OnDialogCancelAction : () -> Unit {
    override fun invoke() {
        // nothing to be done
    }
}
