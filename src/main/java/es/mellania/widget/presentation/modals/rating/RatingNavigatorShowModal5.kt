/*
 * A callable that opens a RatingDialog on the navigator's active fragment when invoked, passing
 * along any of the four optional callbacks supplied at construction.
 */
package es.mellania.widget.presentation.modals.rating

import m.a.a.b.dialog.persistence.ProfileNavigator

/**
 * Shows the rating dialog on the navigator's current fragment, wiring the given callbacks
 */
class RatingNavigatorShowModal5(
        private val navigator: ProfileNavigator,
        private val onAcceptSuccess: (() -> Unit)?,
        private val onAcceptFailure: (() -> Unit)?,
        private val onCancel: (() -> Unit)?,
        private val onClose: (() -> Unit)?
    ) : () -> Unit {
    override fun invoke() {
        navigator.run {
            // Nothing is shown if there is no active fragment, or if that fragment has no context.
            activeFragment?.run {
                if (context != null) {
                    // The constructor callbacks are copied into locals first, and each one is
                    // applied below only when it is non-null.
                    val successInteraction = onAcceptSuccess
                    val failureInteraction = onAcceptFailure
                    val cancelInteraction = onCancel
                    val closeInteraction = onClose
                    // A null callback leaves the matching dialog property unassigned. The dialog
                    // is attached to the fragment's child fragment manager under the tag
                    // "GenericDialog".
                    RatingDialog().apply {
                        successInteraction?.let { onDialogAcceptSuccess = it }
                        failureInteraction?.let { onDialogAcceptFailure = it }
                        cancelInteraction?.let { onDialogCancel = it }
                        closeInteraction?.let { onDialogClose = it }
                    }.show(childFragmentManager, "GenericDialog")
                }
            }
        }
    }

}
