package app.navigation.coordinator

import app.client.core.ui.imagescreen.ImageScreenNavigator

/** Where the animal campaign's screens go. */
class ZalbeNixCoordinator(private val imageScreenNavigator: ImageScreenNavigator) {
    fun showImage(title: String, url: String) = imageScreenNavigator.goToImageScreen(title, url)
}
