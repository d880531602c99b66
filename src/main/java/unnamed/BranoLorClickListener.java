/*
 * Click handler whose action is chosen by an integer variant fixed at construction, with all three
 * branches acting on a prefix-selection fragment passed as target. Each branch reaches navigation
 * through that fragment's view model. It uses a navigator's active fragment to navigate, the
 * navigator itself to run the OTP action, and a coordinator's active child fragment as both host
 * and listener for the selector dialog. When variant 0 or 2 finds no active fragment or child, the
 * click has no effect.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import branolor.prefix.PrefixViewModel;
import m.a.a.b.navigation.ContactsNavigator;
import app.navigation.coordinator.BranoLorCoordinator2;
import es.mellania.widget.R;
import es.mellania.widget.presentation.branolor.prefixSelection.BranoLorPrefixSelectionFragment;
import es.mellania.widget.presentation.navigation.BranoLorOtpAction;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;
import es.mellania.widget.presentation.profile.CountryPrefix;
import es.mellania.widget.presentation.profile.SelectorDialogFragment;

/**
 * Acts on a BranoLorPrefixSelectionFragment target. Variant 0 opens the other-phone screen, 1
 * goes to the OTP screen and 2 shows the prefix selector. Any other variant throws
 * NullPointerException.
 */
public final class BranoLorClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Held as Object and cast on each click, so it must be a BranoLorPrefixSelectionFragment for
     * every valid variant.
     */
    public final Object target;

    public BranoLorClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ContactsNavigator navigator = ((BranoLorPrefixSelectionFragment) this.target).getViewModel().branoLorNavigation.getNavigator();
                // executeNavigation receives true and an OTP action built around the same
                // navigator it runs on.
                navigator.executeNavigation(true, new BranoLorOtpAction(navigator));
                return;
            } else if (i == 2) {
                BranoLorPrefixSelectionFragment branoLorPrefixSelectionFragment = (BranoLorPrefixSelectionFragment) this.target;
                // The fragment's current prefix becomes the preselected entry in the dialog.
                CountryPrefix prefix = branoLorPrefixSelectionFragment.prefix;
                PrefixViewModel viewModel = branoLorPrefixSelectionFragment.getViewModel();
                BranoLorCoordinator2 coordinator = viewModel.coordinator;
                BaseNavigator branoLorNavigator = coordinator.branoLorNavigator;
                Fragment activeChildFragment = branoLorNavigator.getActiveChildFragment();
                // Without an active child fragment there is no host for the dialog, so the click
                // is ignored.
                if (activeChildFragment != null) {
                    // The Bundle built next goes to setArguments, which replaces any arguments the
                    // factory set, so the dialog reads only these four entries.
                    SelectorDialogFragment selectorDialogFragment = SelectorDialogFragment.Companion.newInstance(prefix, null, "prefix", true, "", false, false);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("selector_drop", prefix);
                    bundle.putString("information", "");
                    bundle.putBoolean("new_list_style", false);
                    bundle.putBoolean("show_search_icon", false);
                    selectorDialogFragment.setArguments(bundle);
                    // The active child fragment is cast to the selection listener, so it must
                    // implement SelectorDialogFragment.OnSelectedListener or a ClassCastException
                    // is thrown.
                    selectorDialogFragment.setSelectorEvent((SelectorDialogFragment.OnSelectedListener) activeChildFragment);
                    // Shown in the child's own fragment manager under the tag MODAL_PREFIJO, which
                    // identifies it there by tag.
                    selectorDialogFragment.show(activeChildFragment.getChildFragmentManager(), "MODAL_PREFIJO");
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            BranoLorPrefixSelectionFragment branoLorPrefixSelectionFragment = (BranoLorPrefixSelectionFragment) this.target;
            // The active fragment is needed only to locate its NavController; with none, nothing
            // happens.
            Fragment activeFragment = branoLorPrefixSelectionFragment.getViewModel().branoLorNavigation.getNavigator().getActiveFragment();
            if (activeFragment != null) {
                NavController controller = NavHostFragment.findNavController(activeFragment);
                // Navigates by destination id with an empty Bundle and no NavOptions.
                controller.navigate(R.id.action_to_branoLorOtherPhoneFragment, new Bundle(), null);
            }
        }
    }
}
