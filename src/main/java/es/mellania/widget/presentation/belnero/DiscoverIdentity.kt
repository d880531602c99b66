/*
 * This is the success branch for fold, and it returns the Boolean unchanged.
 */
package es.mellania.widget.presentation.belnero

import kotlin.jvm.internal.Lambda

object DiscoverIdentity : Lambda<Boolean>(1), (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
