package es.mellania.widget.presentation.search

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides the fragment's arguments and throws if there are none.
 */
class FragmentArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        // Throws IllegalStateException when the fragment was created without an arguments bundle,
        // so callers never receive null.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
