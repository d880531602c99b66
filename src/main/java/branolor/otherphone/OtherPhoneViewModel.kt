package branolor.otherphone

import app.analytics.AnalyticsTracker
import app.navigation.coordinator.AppNavigationCoordinator
import es.mellania.widget.presentation.base.BaseViewModel
import es.mellania.widget.presentation.navigation.coordinator.BranoLorCoordinator

/** The card's phone is not the user's: it is changed at an office, which the search finds. */
class OtherPhoneViewModel(
    @JvmField val navigator: AppNavigationCoordinator,
    @JvmField val cardNavigator: BranoLorCoordinator,
    @JvmField val analytics: AnalyticsTracker,
) : BaseViewModel()
