package app.client.core.ui.imagescreen

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.navigation.coordinator.AppNavigationCoordinator
import es.mellania.widget.R

/** Opens an image full screen, with its title, from the screen on top. */
class ImageScreenNavigator(private val appNavigationCoordinator: AppNavigationCoordinator) {
    fun goToImageScreen(title: String?, url: String) {
        appNavigationCoordinator.appNavigator.activeFragment?.findNavController()
            ?.navigate(R.id.action_detailAnimalScreenFragment_to_imageScreenFragment, bundleOf("title" to title, "url" to url))
    }
}
