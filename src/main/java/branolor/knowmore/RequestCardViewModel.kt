package branolor.knowmore

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator

/** The card is asked for at an office, which the search finds. */
class RequestCardViewModel(
    @JvmField val navigator: AppNavigationCoordinator,
    @JvmField val cardNavigator: BranoLorCoordinator,
    @JvmField val analytics: AnalyticsTracker,
) : BaseViewModel()
