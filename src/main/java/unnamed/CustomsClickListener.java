/*
 * Handles taps on the customs selection screen, each resolving the CustomsViewModel from the
 * target fragment at click time. Kind 0 opens a customs search and kind 1 opens the history
 * screen, both only for a logged-in user, otherwise calling requestLogin(false). Kind 2 opens the
 * how-it-works screen with no login check. Moves go through the NavController of the coordinator's
 * active fragment and are skipped when no fragment is active, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.coordinator.ReturnCoordinator;
import es.mellania.widget.presentation.customs.CustomsScope;

import com.quadevio.android.core.data.map.model.LatLng;

import es.mellania.widget.R;
import es.mellania.widget.domain.model.customs.CustomsFlow;
import es.mellania.widget.presentation.customs.CustomsViewModel;
import es.mellania.widget.presentation.customs.selection.CustomsSelectionFragment;
import es.mellania.widget.presentation.search.SearchMode;
import es.mellania.widget.presentation.search.SearchModel;

import org.koin.core.scope.Scope;
import org.koin.core.Koin;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.java.KoinJavaComponent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CustomsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The same Boolean.FALSE is passed to both requestLogin calls below.
        Boolean bool = Boolean.FALSE;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                // Kind 2 has no login gate and navigates straight from the active fragment's
                // controller.
                Fragment fragment = CustomsSelectionFragment.findViewModel((CustomsSelectionFragment) this.target).customsCoordinator.navigator.getActiveFragment();
                if (fragment != null) {
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    controller.navigate(R.id.action_customsSelectionFragment_to_customsHowWorksFragment, new Bundle(), null);
                    return;
                }
                return;
            }
            CustomsViewModel viewModel = CustomsSelectionFragment.findViewModel((CustomsSelectionFragment) this.target);
            if (viewModel.isLogged()) {
                Fragment historyFragment = viewModel.customsCoordinator.navigator.getActiveFragment();
                if (historyFragment != null) {
                    Intrinsics.checkParameterIsNotNull(historyFragment, "$this$findNavController");
                    NavController historyController = NavHostFragment.findNavController(historyFragment);
                    Intrinsics.checkExpressionValueIsNotNull(historyController, "NavHostFragment.findNavController(this)");
                    // Same navigation path as kind 2, reached only after isLogged() returns true.
                    historyController.navigate(R.id.action_customsSelectionFragment_to_customsHistoricalFragment, new Bundle(), null);
                    return;
                }
                return;
            }
            // When the user is not logged in, login is requested and the history screen is not
            // opened.
            viewModel.requestLogin(bool);
            return;
        }
        CustomsViewModel viewModel = CustomsSelectionFragment.findViewModel((CustomsSelectionFragment) this.target);
        if (viewModel.isLogged()) {
            // mark the shared customs flow (created on demand) as started from customs
            Koin koin = KoinJavaComponent.getKoin();
            TypeQualifier qualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(CustomsScope.class));
            // An existing "CustomsFlowScopeID" scope is reused when present, and only when none
            // exists is one created with the CustomsScope qualifier, so every tap marks the same
            // CustomsFlow until that scope goes away.
            Scope scope = koin.getScopeOrNull("CustomsFlowScopeID");
            ((CustomsFlow) (scope == null ? koin.getOrCreateScope("CustomsFlowScopeID", qualifier) : scope)
                    .get(Reflection.getOrCreateKotlinClass(CustomsFlow.class), null, null)).setFromCustoms(true);
            ReturnCoordinator navigation = viewModel.customsCoordinator;
            // The "buscador" action is tracked and the flow flag is set before goToSearch runs.
            navigation.adobeAnalyticsManager.trackAction("buscador", null);
            // The SearchModel starts at LatLng(0.0, 0.0) with SearchMode.CUSTOMS, and every other
            // argument is passed as null or false.
            navigation.appCoordinator.goToSearch(false, new SearchModel(new LatLng(0.0d, 0.0d), null, false, null, false, false, false, SearchMode.CUSTOMS, null));
            return;
        }
        // When the user is not logged in, no flag is set, nothing is tracked and search does not
        // open.
        viewModel.requestLogin(bool);
    }

    /**
     * target must be a CustomsSelectionFragment for every kind, since each branch casts it.
     */
    public CustomsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
