package es.mellania.widget.presentation.notifications.detail

/**
 * Dismiss callback for the delete-notification dialog. Does nothing.
 */
class DeleteNotificationDismissCallback : () -> Unit {

    /**
     * Dismissing leaves the notification and navigation untouched.
     */
    override fun invoke() {
    }
}
