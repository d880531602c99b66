/*
 * This is the error branch for fold, and it maps any exception to false.
 */
package es.mellania.widget.presentation.belnero

import kotlin.jvm.internal.Lambda

object DiscoverErrorIgnored : Lambda<Boolean>(1), (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        return false
    }
}
