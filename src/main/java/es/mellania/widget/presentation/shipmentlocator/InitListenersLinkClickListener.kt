/*
 * Handles the link tap: it calls invokeWithListener with a fixed key and the fragment's event
 * dispatcher, then builds a web-view destination for the current shipment and hands it to the
 * fragment as a navigate action.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.view.View
import app.nav.ActionToWebViewFragment
import app.ui.helpers.invokeWithListener

public class InitListenersLinkClickListener(public val fragment: ShipmentLocatorFragment) :
        Function1<View, Unit> {
    public override operator fun invoke(it: View) {
        invokeWithListener("a53355dbedb611853d89d33ccee1da4b", fragment.eventDispatcher, null, 2)
        // With no shipping event, navDirections stays null and nothing navigates; otherwise the
        // address is a fixed base, then the shipment code, then fixed query parameters.
        val navDirections = fragment.viewModel.shippingEvent?.let { shippingEvent ->
            ActionToWebViewFragment(buildString {
                this.append("https://modify.example/")
                this.append(shippingEvent.codEnvio)
                this.append("?utm_source=mobile_app&utm_medium=enlace&utm_campaign=enlace_app")
            })
        }
        navDirections?.let { fragment.runAction(InitListenersLinkNavigateAction(it, this)) }
    }
}
