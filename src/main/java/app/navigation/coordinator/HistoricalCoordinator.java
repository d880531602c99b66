/*
 * Handles navigation out of the history screens: it opens the ixlelio deep link, built from a
 * string resource, or moves up one level. Both methods act on the fragment the orders navigator
 * reports as active and do nothing when there is none.
 */
package app.navigation.coordinator;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import m.a.a.b.navigation.OrdersNavigator;
import app.ui.helpers.UiHelpers;
import es.mellania.widget.R;
import es.mellania.widget.presentation.navigation.base.BaseNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class HistoricalCoordinator {

  public final OrdersNavigator historicalNavigator;

  public HistoricalCoordinator(OrdersNavigator historicalNavigator) {
    Intrinsics.checkNotNullParameter(historicalNavigator, "historicalNavigator");
    this.historicalNavigator = historicalNavigator;
  }

  /**
   * Opens the ixlelio form deep link, with "true" supplied for its {reuseMode} placeholder. A
   * context is needed to read the string resource, so it is taken from the active fragment.
   */
  public final void navigateToIxlelioDeeplink() {
    final BaseNavigator navigator = this.historicalNavigator;
    Fragment fragment = navigator.getActiveFragment();
    Context context = fragment != null ? fragment.getContext() : null;
    // Without a fragment or context no URI is built, so the navigation step below is skipped.
    String bFFormUri = context != null ? context.getString(
        R.string.internal_deeplink_ixlelio_extras) : null;
    if (bFFormUri != null) {
      // String.replace substitutes every occurrence of the literal {reuseMode}, and a resource
      // without it is used unchanged.
      bFFormUri = bFFormUri.replace("{reuseMode}", "true");
    }
    // The active fragment is fetched again here instead of reusing the one above, so navigation
    // starts from whichever fragment is active at this point.
    fragment = navigator.getActiveFragment();
    if (fragment != null && bFFormUri != null) {
      Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
      // findNavController throws when the fragment is not inside a navigation host, and
      // navigate(Uri) throws when no destination in the graph matches the deep link.
      NavController controller = NavHostFragment.findNavController(fragment);
      Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
      controller.navigate(Uri.parse(bFFormUri));
    }
  }

  public final void navigateUp() {
    final BaseNavigator navigator = this.historicalNavigator;
    Fragment fragment = navigator.getActiveFragment();
    if (fragment != null) {
      // The same UiHelpers.navigateBack call shape, with the fragment passed twice plus two label
      // strings, is used by OfficeFormCoordinator and ReturnCoordinator.
      UiHelpers.navigateBack(fragment, "$this$findNavController", fragment,
          "NavHostFragment.findNavController(this)");
    }
  }
}
