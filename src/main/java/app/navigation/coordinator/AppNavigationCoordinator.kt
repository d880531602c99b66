/*
 * Runs app-wide routes on the NavController of appNavigator's active fragment, with every route
 * going through executeNavigation. Most routes use an action id with a Bundle and options. The
 * belnero detail is reached by a deep-link URI instead. goBack and popToHome act at once on
 * whatever fragment is active.
 */
package app.navigation.coordinator

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import es.mellania.widget.R
import es.mellania.widget.domain.model.belnero.BelneRo
import es.mellania.widget.presentation.navigation.GoToBelneroDetailOptions
import es.mellania.widget.presentation.navigation.GoToProfileOptions
import es.mellania.widget.presentation.navigation.GoToSearchOptions
import es.mellania.widget.presentation.navigation.GoToShipmentLocatorOptions
import es.mellania.widget.presentation.search.SearchModel
import m.a.a.b.navigation.LoginNavigator

/**
 * App-wide routes, run on the NavController of the host's active fragment. A route asked for
 * while the app is in the background waits until it is back in the foreground.
 */
class AppNavigationCoordinator(
    val appNavigator: LoginNavigator,
) {

    fun goToProfile(fromModal: Boolean) =
        navigate(R.id.action_to_profileFragment, bundleOf("modal" to fromModal), GoToProfileOptions)

    fun goToShipmentLocator(code: String) =
        navigate(R.id.action_to_shipmentLocatorFragment, bundleOf("shippingCode" to code), GoToShipmentLocatorOptions)

    /** The detail lives in the managed shipments' graph, so it is reached by its link from anywhere. */
    fun goToBelneroDetail(belnero: BelneRo, hideButtons: Boolean) =
        appNavigator.executeNavigation(true) {
            // With no active fragment, the route does nothing.
            appNavigator.activeFragment?.let { fragment ->
                val link = Uri.parse(fragment.getString(R.string.internal_deeplink_belnero_detail).substringBefore('?')).buildUpon()
                // Each argument becomes a query parameter by its toString, so booleans arrive as
                // "true" or "false". The resource's own query was cut off by substringBefore('?'),
                // so parameters are not doubled.
                bundleOf(
                    "belneroCode" to belnero.code, "belneroType" to belnero.type?.type.orEmpty(), "belneroAlias" to belnero.alias,
                    "belneroState" to belnero.lastDeliveryState.state, "belneroDate" to belnero.lastDeliveryState.date?.toString().orEmpty(),
                    "showInHome" to (belnero.showInHome ?: false), "follow" to (belnero.follow ?: false), "hideButtons" to hideButtons
                ).let { args -> args.keySet().forEach { link.appendQueryParameter(it, args.get(it).toString()) } }
                // Navigating by deep-link request finds the destination by its URI, which lets it
                // reach the detail outside the current graph.
                fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(link.build()).build(), navOptions(GoToBelneroDetailOptions))
            }
        }

    // search: opens the search, from the top of the stack when clear
    fun goToSearch(clear: Boolean, searchModel: SearchModel) =
        navigate(
            R.id.action_to_searchFragment, bundleOf("searchModel" to searchModel),
            GoToSearchOptions(if (clear) navOptions { popUpTo = R.id.homeFragment } else null, searchModel)
        )

    fun goBack() {
        // Goes up one level in the active fragment's graph.
        appNavigator.activeFragment?.findNavController()?.navigateUp()
    }

    fun popToHome() {
        // Pops back to the home fragment and keeps it, because inclusive is false.
        appNavigator.activeFragment?.findNavController()?.popBackStack(R.id.homeFragment, false)
    }

    private fun navigate(actionId: Int, args: Bundle, options: (NavOptionsBuilder) -> Unit) =
        appNavigator.executeNavigation(true) {
            // navOptions builds the NavOptions from each route's builder lambda, such as
            // GoToProfileOptions.
            appNavigator.activeFragment?.findNavController()?.navigate(actionId, args, navOptions(options))
        }
}
