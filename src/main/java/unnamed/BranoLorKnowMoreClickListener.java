package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.shared.common.Results;
import branolor.knowmore.BranoLorKnowMoreComponent;

import es.mellania.widget.R;
import es.mellania.widget.presentation.branolor.knowMore.BranoLorKnowMoreFragment;
import es.mellania.widget.presentation.branolor.knowMore.BranoLorKnowMoreViewModel$isLogged$1;
import es.mellania.widget.presentation.branolor.knowMore.BranoLorKnowMoreViewModel$isLogged$2;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;

import v.v.u_2;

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
                Fragment activeFragment = BranoLorKnowMoreFragment.findComponent((BranoLorKnowMoreFragment) this.target).navigation.getNavigator().getActiveFragment();
                // Without an active fragment there is no NavController to use, so the click does
                // nothing.
                if (activeFragment != null) {
                    c0.t.b.n.f(activeFragment, "$this$findNavController");
                    NavController controller = NavHostFragment.findNavController(activeFragment);
                    c0.t.b.n.b(controller, "NavHostFragment.findNavController(this)");
                    controller.g(R.id.action_branoLorKnowMoreFragment_to_branoLorAddFragment, new Bundle(), null);
                    return;
                }
                return;
            case 1:
                BranoLorKnowMoreComponent findComponent = BranoLorKnowMoreFragment.findComponent((BranoLorKnowMoreFragment) this.target);
                // The stored "sessionActive" result is folded by the two isLogged functions into
                // the Boolean that chooses between navigation and login.
                if (Results.fold(findComponent.session.read("sessionActive"), BranoLorKnowMoreViewModel$isLogged$1.INSTANCE, BranoLorKnowMoreViewModel$isLogged$2.INSTANCE).booleanValue()) {
                    BaseNavigator navigator = findComponent.navigation.getNavigator();
                    // options that clear the back stack up to the current destination's graph
                    u_2 navOptions = null;
                    Fragment currentFragment = navigator.getActiveFragment();
                    // navOptions stays null when there is no active fragment, controller, current
                    // destination or parent graph, and the navigation below then runs without
                    // options.
                    if (!(currentFragment == null || (findNavController = NavHostFragment.findNavController(currentFragment)) == null)) {
                        v.v.j currentDestination = findNavController.f();
                        if (!(currentDestination == null || currentDestination.b == null)) {
                            v.v.o parent = currentDestination.b;
                            navOptions = navigator.clearBackStackToWithType(false, parent.c, false, BaseNavigator.NavigationType.NORMAL);
                        }
                    }
                    // The active fragment is read again after clearBackStackToWithType instead of
                    // reusing currentFragment.
                    Fragment targetFragment = navigator.getActiveFragment();
                    if (targetFragment != null) {
                        c0.t.b.n.f(targetFragment, "$this$findNavController");
                        NavController addCardController = NavHostFragment.findNavController(targetFragment);
                        c0.t.b.n.b(addCardController, "NavHostFragment.findNavController(this)");
                        String destination = "AddCardWithCheck";
                        c0.t.b.n.e(destination, "destination");
                        c0.t.b.n.e(destination, "destination");
                        c0.t.b.n.e(destination, "destination");
                        Bundle bundle = new Bundle();
                        // The bundle carries "AddCardWithCheck" under "destination" and goes with
                        // the navOptions built above.
                        bundle.putString("destination", destination);
                        addCardController.g(R.id.action_to_branoLorFragment, bundle, navOptions);
                        return;
                    }
                    return;
                }
                // With no active session, only the login flow starts and no navigation happens
                // here.
                findComponent.loginFlow.router.navigate(true, null);
                return;
            default:
                throw null;
        }
    }

    public BranoLorKnowMoreClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
