package branolor.knowmore

import app.analytics.AnalyticsTracker
import app.common.result.StorageRepository
import app.navigation.coordinator.AppNavigationCoordinator
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator

/**
 * What the card is and how it is had: added at once, or after a check of the session, whose
 * state the storage keeps under "sessionActive".
 */
class BranoLorKnowMoreComponent(
    navigator: AppNavigationCoordinator,
    cardNavigator: BranoLorCoordinator,
    @JvmField val analyticsTracker: AnalyticsTracker,
    keyValueRepository: StorageRepository,
) : BaseViewModel() {

    @JvmField val navigation = cardNavigator
    @JvmField val session = keyValueRepository
    @JvmField val loginFlow = navigator
}
