/*
 * Shows a non-cancelable scrollable dialog over the navigator's current fragment, using the title,
 * description and button text from the caller. Only onAccept is passed along, so there is no
 * cancel callback.
 */
package es.mellania.widget.presentation.navigation

import m.a.a.b.dialog.GenericDialogModel
import m.a.a.b.navigation.TrackingNavigator
import es.mellania.widget.presentation.modals.GenericScrollableDialog

/**
 * Opens the Firebase message modal in the navigator's current fragment.
 */
class FirebaseMessageModalOpener(
    private val navigator: TrackingNavigator,
    private val title: String,
    private val description: String,
    private val buttonText: String,
    private val onAccept: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // When there is no current fragment, the message is dropped without showing anything.
        val fragment = navigator.currentFragment() ?: return

        val data = GenericDialogModel(
            title = title,
            description = description,
            acceptText = buttonText,
            cancelable = false,
        )
        GenericScrollableDialog.open(data, onAccept)
            .show(fragment.childFragmentManager, "FIREBASE_MESSAGE_MODAL")
    }
}
