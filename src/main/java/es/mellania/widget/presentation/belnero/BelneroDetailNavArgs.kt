/*
 * Returns the fragment's argument bundle when it is asked for, and throws IllegalStateException if
 * the fragment was given no arguments.
 */
package es.mellania.widget.presentation.belnero

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class BelneroDetailNavArgs(val thisNavArgs: Fragment) : Lambda<Bundle>(0),
    Function0<Bundle> {
    override fun invoke(): Bundle {
        val bundle = this.thisNavArgs.arguments
        if (bundle != null) {
            return bundle
        }
        throw IllegalStateException("Fragment " + this.thisNavArgs + " has null arguments")
    }

}
