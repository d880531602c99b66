/*
 * Moves to the login screen, and back out of it, using the navigation controller of the currently
 * active fragment. Both methods do nothing when no fragment is active.
 */
package m.a.a.b.navigation;


import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import es.mellania.widget.R;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;
import app.ui.helpers.UiHelpers;

public final class LoginNavigator extends BaseNavigator.PlainNavigator {
    public final void navigateToLogin(boolean isFromModal, NavOptions navOptions) {
        Fragment activeFragment = getActiveFragment();
        if (activeFragment != null) {
            // Navigates with the login action, passing isFromModal as a boolean argument named
            // modal together with the caller's options.
            UiHelpers.navigateWithBoolean("modal", isFromModal,
                    UiHelpers.findNavController(activeFragment, "$this$findNavController", activeFragment,
                    "NavHostFragment.findNavController(this)"), R.id.action_to_login, navOptions);
        }
    }

    /**
     * Signed in: the login screen is left for the screen that opened it, unless the sign-in went on
     * to another screen (the first-time wizard).
     */
    public final void onAuthenticated() {
        Fragment activeFragment = getActiveFragment();
        if (activeFragment != null) {
            NavController controller = NavHostFragment.findNavController(activeFragment);
            // The current destination is checked first, so popping happens only while login is on
            // top. The inclusive pop removes the login entry itself and returns to the screen
            // below it.
            if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == R.id.loginFragment) {
                controller.popBackStack(R.id.loginFragment, true);
            }
        }
    }
}
