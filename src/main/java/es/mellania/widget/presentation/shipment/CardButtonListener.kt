/*
 * Handles taps on the shipment card buttons by sending the user to one of five screens, chosen by
 * the integer action. Each branch reaches the navigator through the owner's view model and
 * navigates from its active fragment's NavController. If there is no active fragment, nothing
 * happens. Branches 0, 2 and 3 first check canNavigate() and otherwise open login. Branch 1 resets
 * the back stack, and branch 4 builds arguments for the customs screen.
 */
package es.mellania.widget.presentation.shipment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.analytics.EventDispatcher
import app.analytics.TrackedEvent
import es.mellania.widget.R
import es.mellania.widget.domain.ShippingEvent
import es.mellania.widget.domain.model.customs.CustomType
import es.mellania.widget.presentation.navigation.base.BaseNavigator
import java.io.Serializable

class CardButtonListener(
    val action: Int,
    val extra1: Any?,
    val callback: CardButtonsCallback,
    val extra3: Any?,
    val extra4: Any?,
    val extra5: Any?,
    val extra6: Any?,
    val extra7: Any?,
    val extra8: Any?
):View.OnClickListener {

    override fun onClick(view: View?) {
        // Action codes 0 to 4 each map to one destination, and any other value throws.
        when (action) {
            0 -> {
                with(callback.owner.viewModel()) {
                    if (canNavigate()) {
                        // Tracked only when navigation is allowed, so a tap that is redirected to
                        // login is not counted here.
                        trackEvent("belnero_gestion")
                        navigation.navigator.activeFragment?.let {
                            NavHostFragment.findNavController(it).navigate(
                                R.id.action_to_belnero, Bundle(), null
                            )
                        }
                    } else navigation.goToLogin()
                }
            }
            1 -> {
                with(callback.owner) {
                    val navigator: BaseNavigator = viewModel().navigation.navigator
                    // The options built for shipmentSelectionFragment are passed to navigate.
                    // Every other branch passes null options.
                    val navOptions = navigator.clearBackStackTo(clear = true, popUpToId = R.id.shipmentSelectionFragment)
                    navigator.activeFragment?.let {
                        NavHostFragment.findNavController(it).navigate(
                            R.id.action_to_shipmentSelectionFragment,
                            Bundle(),
                            navOptions
                        )
                    }
                }
            }
            2 -> {
                with(callback.owner.viewModel()) {
                    if (canNavigate()) {
                        navigation.navigator.activeFragment?.let { fragment ->
                            val navController = NavHostFragment.findNavController(fragment)
                            navController.navigate(R.id.action_to_code, Bundle(), null)
                        }
                    } else navigation.goToLogin()
                }
            }
            3 -> {
                with(callback.owner.viewModel()) {
                    // Unlike branch 0, this event is sent before the canNavigate check, so it is
                    // recorded even when the user is sent to login.
                    EventDispatcher.trackEvent(trackingContext, TrackedEvent("51cccc742f05e0f1fc7038b59d17cf81"), null, 2)
                    if (canNavigate()) {
                        navigation.navigator.activeFragment?.let {
                            NavHostFragment.findNavController(it).navigate(
                                R.id.action_to_historical, Bundle(), null
                            )
                        }
                    } else navigation.goToLogin()
                }
            }
            4 -> {
                val customsStatus = CustomType.PENDING_PROCESSING
                val source = callback.owner.viewModel().navigation.navigator.activeFragment
                source?.let {
                    val navController = NavHostFragment.findNavController(it)
                    // Arguments for the customs screen: no shipping event, pending customs type
                    val args = Bundle()
                    // The argument is written as Parcelable or Serializable depending on which
                    // interface ShippingEvent implements. If it implements neither, no
                    // shippingEvent key is added.
                    if (Parcelable::class.java.isAssignableFrom(ShippingEvent::class.java)) {
                        args.putParcelable("shippingEvent", null)
                    } else if (Serializable::class.java.isAssignableFrom(ShippingEvent::class.java)) {
                        args.putSerializable("shippingEvent", null)
                    }
                    // CustomType gets the same check. The double cast lets the enum-typed value
                    // reach putParcelable.
                    if (Parcelable::class.java.isAssignableFrom(CustomType::class.java)) {
                        args.putParcelable("customType", customsStatus as Any as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(CustomType::class.java)) {
                        args.putSerializable("customType", customsStatus)
                    }
                    navController.navigate(
                        R.id.action_to_customsFragment,
                        args,
                        null
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
