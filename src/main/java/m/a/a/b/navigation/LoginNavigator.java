package m.a.a.b.navigation;

import androidx.fragment.app.Fragment;

import es.mellania.widget.R;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import app.ui.helpers.UiHelpers;

public final class LoginNavigator extends BaseNavigator.PlainNavigator {
    /**
     * Does nothing when there is no active fragment. Otherwise it navigates to login and passes
     * isFromModal under the key "modal".
     */
    public final void navigateToLogin(boolean isFromModal, v.v.u_2 navOptions) {
        Fragment activeFragment = getActiveFragment();
        if (activeFragment != null) {
            UiHelpers.navigateWithBoolean("modal", isFromModal,
                    UiHelpers.findNavController(activeFragment, "$this$findNavController", activeFragment,
                    "NavHostFragment.findNavController(this)"), R.id.action_to_login, navOptions);
        }
    }
}
