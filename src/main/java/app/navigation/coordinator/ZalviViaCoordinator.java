/*
 * Moves the simple-shipment flow from the address step to the summary step through the postcode
 * navigator. It picks the back-stack options according to whether a login redirect is needed.
 */
package app.navigation.coordinator;

import androidx.navigation.NavOptions;

import m.a.a.b.navigation.PostcodeNavigator;
import es.mellania.widget.R;
import es.mellania.widget.presentation.navigation.SimpleShptNavigatorGoFromAddressToSummary;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ZalviViaCoordinator {

  public final PostcodeNavigator simpleShptNavigator;

  public ZalviViaCoordinator(PostcodeNavigator simpleShptNavigator) {
    Intrinsics.checkNotNullParameter(simpleShptNavigator, "simpleShptNavigator");
    this.simpleShptNavigator = simpleShptNavigator;
  }

  public final void goFromAddressToSummary(boolean mustRedirectToLogin) {
    PostcodeNavigator simpleShptNavigator = this.simpleShptNavigator;
    NavOptions mainDirections;

    // Both branches pass true, true and MODAL_EXIT and differ only in the target: with a redirect
    // the stack is cleared to the summary fragment, without one to the address fragment.
    if (mustRedirectToLogin) {
      mainDirections = simpleShptNavigator.clearBackStackTo(true, R.id.simpleShptSummaryFragment, true, BaseNavigator.NavigationType.MODAL_EXIT);
    }
    else {
      mainDirections = simpleShptNavigator.clearBackStackTo(true, R.id.simpleShptAddressFragment, true, BaseNavigator.NavigationType.MODAL_EXIT);
    }
    // The navigation object receives the navigator, the same redirect flag and the chosen options,
    // and executeNavigation runs it with true.
    simpleShptNavigator.executeNavigation(true, new SimpleShptNavigatorGoFromAddressToSummary(simpleShptNavigator, mustRedirectToLogin, mainDirections));
  }
}
