/*
 * Routes taps on the know-more screen through the fragment's component. The component's navigation
 * helper supplies the active fragment whose NavController makes the move, its session decides
 * whether the user counts as logged in, and its login flow opens login otherwise. kind and target
 * are fixed at construction, and the component is looked up again on each click.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.common.result.Result2Kt;
import branolor.knowmore.BranoLorKnowMoreComponent;

import es.mellania.widget.R;
import es.mellania.widget.presentation.branolor.knowMore.BranoLorKnowMoreFragment;
import es.mellania.widget.presentation.branolor.knowMore.BranoLorKnowMoreViewModelIsLogged1;
import es.mellania.widget.presentation.branolor.knowMore.BranoLorKnowMoreViewModelIsLogged2;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for BranoLorKnowMoreFragment. Kind 0 opens the add-card screen. Kind 1 opens the
 * closer card screen for an active session, and otherwise starts login. Any other kind throws
 * NullPointerException.
 */
public final class BranoLorKnowMoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        NavController findNavController;
        switch (this.kind) {
            case 0:
                // When the navigator has no active fragment, the tap is ignored and nothing
                // navigates.
                Fragment activeFragment = BranoLorKnowMoreFragment.findComponent((BranoLorKnowMoreFragment) this.target).navigation.getNavigator().getActiveFragment();
                if (activeFragment != null) {
                    Intrinsics.checkParameterIsNotNull(activeFragment, "$this$findNavController");
                    // NavHostFragment.findNavController finds the controller hosting the active
                    // fragment, and the move uses an empty Bundle and no NavOptions.
                    NavController controller = NavHostFragment.findNavController(activeFragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    controller.navigate(R.id.action_branoLorKnowMoreFragment_to_branoLorAddFragment, new Bundle(), null);
                    return;
                }
                return;
            case 1:
                BranoLorKnowMoreComponent findComponent = BranoLorKnowMoreFragment.findComponent((BranoLorKnowMoreFragment) this.target);
                // Reading "sessionActive" gives a result that Result2Kt.fold turns into a Boolean
                // through the two IsLogged instances. True leads to the card screen and false to
                // login, and a null from fold would fail on booleanValue().
                if (Result2Kt.fold(findComponent.session.readString("sessionActive"), BranoLorKnowMoreViewModelIsLogged1.INSTANCE, BranoLorKnowMoreViewModelIsLogged2.INSTANCE).booleanValue()) {
                    BaseNavigator navigator = findComponent.navigation.getNavigator();
                    // options that clear the back stack up to the current destination's graph
                    NavOptions navOptions = null;
                    Fragment currentFragment = navigator.getActiveFragment();
                    // navOptions stays null, so navigation is plain, when there is no active
                    // fragment, no controller, no current destination or no parent graph.
                    if (!(currentFragment == null || (findNavController = NavHostFragment.findNavController(currentFragment)) == null)) {
                        NavDestination currentDestination = findNavController.getCurrentDestination();
                        if (!(currentDestination == null || currentDestination.getParent() == null)) {
                            NavGraph parent = currentDestination.getParent();
                            // Only the parent graph's id is taken from the current destination, so
                            // the options built here depend on where the user is when tapping.
                            navOptions = navigator.clearBackStackTo(false, parent.getId(), false, BaseNavigator.NavigationType.NORMAL);
                        }
                    }
                    // The active fragment is read again after the options are built, and if it is
                    // null at this point nothing navigates.
                    Fragment targetFragment = navigator.getActiveFragment();
                    if (targetFragment != null) {
                        Intrinsics.checkParameterIsNotNull(targetFragment, "$this$findNavController");
                        NavController addCardController = NavHostFragment.findNavController(targetFragment);
                        Intrinsics.checkExpressionValueIsNotNull(addCardController, "NavHostFragment.findNavController(this)");
                        // The destination travels in the Bundle under the key "destination", where
                        // the receiving screen can read it. The three null checks are on a
                        // constant and never fail.
                        String destination = "AddCardWithCheck";
                        Intrinsics.checkNotNullParameter(destination, "destination");
                        Intrinsics.checkNotNullParameter(destination, "destination");
                        Intrinsics.checkNotNullParameter(destination, "destination");
                        Bundle bundle = new Bundle();
                        bundle.putString("destination", destination);
                        addCardController.navigate(R.id.action_to_branoLorFragment, bundle, navOptions);
                        return;
                    }
                    return;
                }
                // Reached only when the session check gives false, and the app navigator is called
                // with true and null as they stand.
                findComponent.loginFlow.getAppNavigator().navigateToLogin(true, null);
                return;
            default:
                throw null;
        }
    }

    /**
     * kind should be 0 or 1 and target a BranoLorKnowMoreFragment, because both are switched on or
     * cast only when a click arrives.
     */
    public BranoLorKnowMoreClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
