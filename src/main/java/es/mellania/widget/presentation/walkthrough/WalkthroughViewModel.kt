/*
 * Supplies the walkthrough pages and moves to home through the navigation coordinator instead of
 * through a fragment reference.
 */
package es.mellania.widget.presentation.walkthrough

import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.common.result.ConfigInteractor
import app.navigation.coordinator.AppNavigationCoordinator
import es.mellania.widget.R
import walkthrough.WalkthroughItem

/**
 * interactor decides the appointments page: when show_appointment is absent, the default false
 * applies and listOfNotNull drops that page, leaving two items.
 */
class WalkthroughViewModel(
    private val coordinator: AppNavigationCoordinator,
    private val interactor: ConfigInteractor
) : ViewModel() {

    /**
     * The pages of the walkthrough; the appointments page only when appointments are enabled.
     */
    fun walkthroughItems(text: (Int) -> String): List<WalkthroughItem> = listOfNotNull(
        WalkthroughItem(text(R.string.walkthrough_shipments_title), text(R.string.walkthrough_shipments_description), "walkthrough_envios.json"),
        WalkthroughItem(text(R.string.walkthrough_offices_title), text(R.string.walkthrough_offices_description), "walkthrough_oficinas.json"),
        WalkthroughItem(text(R.string.walkthrough_appointment_title), text(R.string.walkthrough_appointment_description), "walkthrough_cita.json")
            .takeIf { interactor.configRepository.getValue("show_appointment", false) }
    )

    fun goToHome() {
        // When the coordinator has no current fragment, the safe calls make this do nothing; the
        // action id must exist in that fragment's navigation graph, or navigate throws.
        coordinator.appNavigator.currentFragment()?.findNavController()?.navigate(R.id.action_walkthroughFragment_to_homeFragment)
    }
}
