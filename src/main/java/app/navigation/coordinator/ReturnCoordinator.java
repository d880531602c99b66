/*
 * Holds the navigator, app coordinator and analytics tracker for the return flow. Its one action,
 * navigateBack, pops the navigation back stack of the navigator's active fragment and does nothing
 * when no fragment is active.
 */
package app.navigation.coordinator;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import m.a.a.b.navigation.AppNavigatorWrapper;
import app.ui.helpers.UiHelpers;

public final class ReturnCoordinator {

  public final AppNavigatorWrapper navigator;
  public final AnalyticsTracker adobeAnalyticsManager;
  public final AppNavigationCoordinator appCoordinator;

  public ReturnCoordinator(AppNavigatorWrapper navigator, AppNavigationCoordinator appCoordinator,
      AnalyticsTracker adobeAnalyticsManager) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoordinator, "appCoordinator");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adobeAnalyticsManager, "adobeAnalyticsManager");
    this.navigator = navigator;
    this.appCoordinator = appCoordinator;
    this.adobeAnalyticsManager = adobeAnalyticsManager;
  }

  public final void navigateBack() {
    Fragment fragment = navigator.getActiveFragment();

    if (fragment != null) {
      // This is the same navigateBack call shape used by HistoricalCoordinator.navigateUp and
      // OfficeFormCoordinator.prevState.
      UiHelpers.navigateBack(fragment, "$this$findNavController", fragment,
          "NavHostFragment.findNavController(this)");
    }
  }
}
