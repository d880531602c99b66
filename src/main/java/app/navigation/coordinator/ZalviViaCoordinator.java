package app.navigation.coordinator;

import m.a.a.b.navigation.PostcodeNavigator;
import es.mellania.widget.R;
import es.mellania.widget.presentation.navigation.SimpleShptNavigator$goFromAddressToSummary$1;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

public final class ZalviViaCoordinator {

  public final PostcodeNavigator simpleShptNavigator;

  public ZalviViaCoordinator(PostcodeNavigator simpleShptNavigator) {
    c0.t.b.n.e(simpleShptNavigator, "simpleShptNavigator");
    this.simpleShptNavigator = simpleShptNavigator;
  }

  /**
   * With mustRedirectToLogin, the back stack target is simpleShptSummaryFragment; otherwise it is
   * simpleShptAddressFragment. Both use MODAL_EXIT.
   */
  public final void goFromAddressToSummary(boolean mustRedirectToLogin) {
    PostcodeNavigator simpleShptNavigator = this.simpleShptNavigator;
    v.v.u_2 mainDirections;

    if (mustRedirectToLogin) {
      mainDirections = simpleShptNavigator.clearBackStackToWithType(true, R.id.simpleShptSummaryFragment, true, BaseNavigator.NavigationType.MODAL_EXIT);
    }
    else {
      mainDirections = simpleShptNavigator.clearBackStackToWithType(true, R.id.simpleShptAddressFragment, true, BaseNavigator.NavigationType.MODAL_EXIT);
    }
    // The flag and the chosen directions are both handed to the callback, which runs through
    // executeNavigation.
    simpleShptNavigator.executeNavigation(true, new SimpleShptNavigator$goFromAddressToSummary$1(simpleShptNavigator, mustRedirectToLogin, mainDirections));
  }
}
