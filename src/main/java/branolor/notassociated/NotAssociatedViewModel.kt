package branolor.notassociated

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator

/** The card has no phone: one is linked to it at an office, which the search finds. */
class NotAssociatedViewModel(
    @JvmField val navigator: AppNavigationCoordinator,
    @JvmField val cardNavigator: BranoLorCoordinator,
    @JvmField val analytics: AnalyticsTracker,
) : BaseViewModel()
