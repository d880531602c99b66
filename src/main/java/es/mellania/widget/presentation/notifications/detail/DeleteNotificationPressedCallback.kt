package es.mellania.widget.presentation.notifications.detail

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import presentation.notifications.details.NotificationsDetailsViewModel

/**
 * Callback for the delete-notification dialog: navigates up on the view model's scope.
 */
class DeleteNotificationPressedCallback(
    private val viewModel: NotificationsDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        // Navigation is launched on the view model's scope and is skipped when no fragment is
        // active.
        viewModel.scope.launch {
            viewModel.coordinator.navigator.getActiveFragment()?.findNavController()?.navigateUp()
        }
    }
}
