/*
 * Supplies the fragment's arguments Bundle, read at call time. If the fragment has no arguments,
 * it throws IllegalStateException naming the fragment.
 */
package es.mellania.widget.presentation.search

import android.os.Bundle
import androidx.fragment.app.Fragment

class MapSearchFragmentNavArgs(private val fragment: Fragment): Function0<Bundle> {
    public override operator fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) {
            return args
        } else {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }
}
