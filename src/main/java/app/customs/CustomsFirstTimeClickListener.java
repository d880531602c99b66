package app.customs;

import android.view.View;

import androidx.fragment.app.Fragment;

import c0.t.b.n;

import es.mellania.widget.R;
import es.mellania.widget.domain.ShippingEvent;
import es.mellania.widget.domain.ShippingEventReceiver;
import es.mellania.widget.presentation.customs.CustomsFirstTimeFragment;
import es.mellania.widget.presentation.customs.CustomsViewModel;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import v.v.j;
import v.v.o;
import v.v.u_2;

import app.ui.helpers.UiHelpers;

/**
 * Handles a tap on the first-time customs screen. It checks the view model's data, then navigates
 * to the process screen or the security screen.
 */
public final class CustomsFirstTimeClickListener implements View.OnClickListener {
    public final CustomsFirstTimeFragment fragment;

    public CustomsFirstTimeClickListener(CustomsFirstTimeFragment customsFirstTimeFragment) {
        this.fragment = customsFirstTimeFragment;
    }

    @Override
    public final void onClick(View view) {
        CustomsViewModel viewModel = CustomsFirstTimeFragment.accessViewModel(this.fragment);
        // The tap is tracked before validation, so every tap is recorded, including ones stopped
        // by the required-data check.
        viewModel.tracker.track("customs", "true");
        if (!viewModel.hasRequiredData()) {
            // Missing data only raises the flag for the screen to show. No navigation happens.
            viewModel.setShowDataRequired(Boolean.TRUE);
            return;
        }
        ShippingEvent shippingEvent = viewModel.event;
        u_2 navOptions = null;
        // Once the required data is present, the event must be set. A null event ends the tap by
        // throwing instead of navigating.
        if (shippingEvent == null) {
            n.m("event");
            throw null;
        }
        ShippingEventReceiver receiver = shippingEvent.getReceiver();
        // With a usable phone number go straight to the process screen, otherwise ask for security data first
        if (viewModel.isPhoneValid(receiver != null ? receiver.getPhoneNumber() : null)) {
            BaseNavigator baseNavigator = viewModel.customsCoordinator.navigator;
            Fragment current = baseNavigator.currentFragment();
            // navOptions stays null when there is no current fragment, controller or destination.
            // The navigation below still runs, with null options.
            if (current != null) {
                j navController = UiHelpers.findNavGraph(current, "$this$findNavController", current, "NavHostFragment.findNavController(this)");
                if (navController != null) {
                    o destination = navController.b;
                    if (destination != null) {
                        navOptions = baseNavigator.buildNavOptions(true, destination.c, false, BaseNavigator.NavigationType.NORMAL);
                    }
                }
            }
            // The current fragment is fetched again. If there is none, the tap does nothing
            // further.
            Fragment target = baseNavigator.currentFragment();
            if (target != null) {
                // The process screen is opened with reloadInformation set to false. The security
                // route passes no argument.
                UiHelpers.navigateWithBooleanArg("reloadInformation", false,
                        UiHelpers.findNavController(target, "$this$findNavController", target, "NavHostFragment.findNavController(this)"),
                        R.id.action_customsFirsTimeFragment_to_customsProcessFragment, navOptions);
            }
        } else {
            BaseNavigator baseNavigator = viewModel.customsCoordinator.navigator;
            Fragment current = baseNavigator.currentFragment();
            if (current != null) {
                j navController = UiHelpers.findNavGraph(current, "$this$findNavController", current, "NavHostFragment.findNavController(this)");
                if (navController != null) {
                    o destination = navController.b;
                    if (destination != null) {
                        navOptions = baseNavigator.buildNavOptions(true, destination.c, false, BaseNavigator.NavigationType.NORMAL);
                    }
                }
            }
            Fragment target = baseNavigator.currentFragment();
            if (target != null) {
                UiHelpers.navigate(UiHelpers.findNavController(target, "$this$findNavController", target, "NavHostFragment.findNavController(this)"),
                        R.id.action_customsFirsTimeFragment_to_customsSecurityFragment, navOptions);
            }
        }
    }
}
