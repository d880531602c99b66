/*
 * Supplies the fragment's arguments bundle when invoked, throwing IllegalStateException with the
 * fragment in the message when no arguments are set.
 */
package es.mellania.widget.presentation.shipmentlocator

import android.os.Bundle
import androidx.fragment.app.Fragment

public class ShipmentLocatorFragmentNavArgsLambda(public val fragment: Fragment) :
        Function0<Bundle> {
    public override fun invoke(): Bundle {
        val result = fragment.getArguments()
        return result ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
