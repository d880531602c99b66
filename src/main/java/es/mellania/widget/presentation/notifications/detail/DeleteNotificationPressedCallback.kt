package es.mellania.widget.presentation.notifications.detail

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

/**
 * Callback for the delete-notification dialog: deletes the notification, then navigates up on the
 * view model's scope.
 */
class DeleteNotificationPressedCallback(
    private val viewModel: NotificationDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        // Navigation is launched on the view model's scope and is skipped when no fragment is
        // active.
        viewModel.scope.launch {
            viewModel.deleteNotification()
            viewModel.coordinator.navigator.activeFragment?.findNavController()?.navigateUp()
        }
    }
}
