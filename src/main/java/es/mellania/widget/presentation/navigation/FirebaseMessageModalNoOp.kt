package es.mellania.widget.presentation.navigation

/**
 * No-operation action for the Firebase message modal.
 */
object FirebaseMessageModalNoOp : () -> Unit {
    /**
     * Does nothing; fits anywhere a () -> Unit action is required.
     */
    override fun invoke() = Unit
}
