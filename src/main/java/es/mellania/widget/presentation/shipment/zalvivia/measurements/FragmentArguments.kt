/*
 * Supplies the fragment's arguments bundle on demand, and throws IllegalStateException when the
 * fragment has no arguments instead of returning null.
 */
package es.mellania.widget.presentation.shipment.zalvivia.measurements

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
