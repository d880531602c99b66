/*
 * Bundles the tracking navigator, analytics tracker and session store for the home dialog as
 * public final fields and rejects null for any of them. It defines no methods.
 */
package app.navigation.coordinator;

import app.analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import app.masterdata.data.SessionStore;
import m.a.a.b.navigation.TrackingNavigator;

public final class HomeDialogCoordinator {

  public final SessionStore sessionManager;
  public final AnalyticsTracker adobeAnalyticsManager;
  public final TrackingNavigator homeDialogNavigator;

  public HomeDialogCoordinator(
      TrackingNavigator homeDialogNavigator,
      AnalyticsTracker adobeAnalyticsManager,
      SessionStore sessionManager
  ) {
    Intrinsics.checkNotNullParameter(homeDialogNavigator, "homeDialogNavigator");
    Intrinsics.checkNotNullParameter(adobeAnalyticsManager, "adobeAnalyticsManager");
    Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
    this.homeDialogNavigator = homeDialogNavigator;
    this.adobeAnalyticsManager = adobeAnalyticsManager;
    this.sessionManager = sessionManager;
  }
}
