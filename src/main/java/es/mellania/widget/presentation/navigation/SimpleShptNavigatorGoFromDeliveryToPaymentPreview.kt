/*
 * Navigates from the delivery-type screen to the payment preview screen with an empty bundle and
 * default options, doing nothing when the navigator has no active fragment.
 */
package es.mellania.widget.presentation.navigation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import es.mellania.widget.R
import m.a.a.b.navigation.PostcodeNavigator

class SimpleShptNavigatorGoFromDeliveryToPaymentPreview(
    private val navigator: PostcodeNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.activeFragment?.findNavController()?.run {
            navigate(
                R.id.action_simpleShptTypeDeliveryFragment_to_simpleShptPaymentPreviewFragment,
                Bundle(),
                null
            )
        }
    }
}
