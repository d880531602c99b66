/*
 * Handles a click on the first-time customs screen: it records a tracking action, then either
 * flags missing data on the view model or navigates onward. The fragment's view model supplies the
 * shipping event, the phone check and the navigator. If the receiver's phone number passes the
 * view model's check, it opens the process screen with reloadInformation set to false; otherwise
 * it opens the security screen. Both branches first build navigation options that clear the back
 * stack to the current destination, then navigate from whichever fragment the navigator reports as
 * current.
 */
package app.customs;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import es.mellania.widget.R;
import es.mellania.widget.domain.ShippingEvent;
import es.mellania.widget.domain.ShippingEventReceiver;
import es.mellania.widget.presentation.customs.CustomsFirstTimeFragment;
import es.mellania.widget.presentation.customs.CustomsViewModel;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import app.ui.helpers.UiHelpers;

public final class CustomsFirstTimeClickListener implements View.OnClickListener {
    /**
     * Fragment whose view model is read on every click; it is set once in the constructor.
     */
    public final CustomsFirstTimeFragment fragment;

    public CustomsFirstTimeClickListener(CustomsFirstTimeFragment customsFirstTimeFragment) {
        this.fragment = customsFirstTimeFragment;
    }

    @Override
    public final void onClick(View view) {
        CustomsViewModel viewModel = CustomsFirstTimeFragment.accessViewModel(this.fragment);
        viewModel.tracker.trackAction("customs", CollectionsKt.listOf(new Pair<>("customs", "true")));
        // When required data is missing, this branch sets showDataRequired to TRUE and returns, so
        // no navigation happens; the tracking call above has already run.
        if (!viewModel.hasRequiredData()) {
            viewModel.setShowDataRequired(Boolean.TRUE);
            return;
        }
        ShippingEvent shippingEvent = viewModel.event;
        // Stays null unless the back-stack lookup below finds a current destination, in which case
        // navigation proceeds with no options.
        NavOptions navOptions = null;
        // event is a late-initialized property, so a click before it is set throws an
        // uninitialized-property exception instead of navigating.
        if (shippingEvent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("event");
            throw null;
        }
        // A missing receiver passes null to isPhoneValid, so the branch chosen for that case
        // depends on that method.
        ShippingEventReceiver receiver = shippingEvent.getReceiver();
        // With a usable phone number go straight to the process screen, otherwise ask for security data first
        if (viewModel.isPhoneValid(receiver != null ? receiver.getPhoneNumber() : null)) {
            BaseNavigator baseNavigator = viewModel.customsCoordinator.navigator;
            Fragment current = baseNavigator.currentFragment();
            if (current != null) {
                NavBackStackEntry navController = UiHelpers.currentGraph(current, "$this$findNavController", current, "NavHostFragment.findNavController(this)");
                if (navController != null) {
                    NavDestination destination = navController.getDestination();
                    if (destination != null) {
                        // Options clear the back stack up to the id of the destination currently
                        // shown, using NORMAL navigation type.
                        navOptions = baseNavigator.clearBackStackTo(true, destination.getId(), false, BaseNavigator.NavigationType.NORMAL);
                    }
                }
            }
            // The current fragment is fetched again for the actual navigation; if there is none,
            // nothing happens even though options may have been built.
            Fragment target = baseNavigator.currentFragment();
            if (target != null) {
                // The process screen receives reloadInformation=false as its boolean argument.
                UiHelpers.navigateWithBooleanArg("reloadInformation", false,
                        UiHelpers.findNavController(target, "$this$findNavController", target, "NavHostFragment.findNavController(this)"),
                        R.id.action_customsFirsTimeFragment_to_customsProcessFragment, navOptions);
            }
        } else {
            // Same back-stack handling as the phone-valid branch, but the target here is the
            // security screen, which gets no arguments.
            BaseNavigator baseNavigator = viewModel.customsCoordinator.navigator;
            Fragment current = baseNavigator.currentFragment();
            if (current != null) {
                NavBackStackEntry navController = UiHelpers.currentGraph(current, "$this$findNavController", current, "NavHostFragment.findNavController(this)");
                if (navController != null) {
                    NavDestination destination = navController.getDestination();
                    if (destination != null) {
                        navOptions = baseNavigator.clearBackStackTo(true, destination.getId(), false, BaseNavigator.NavigationType.NORMAL);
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
